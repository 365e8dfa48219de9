/*
 * Writes the language and screen strings fixed at construction into the params map.
 * YzStatisticsStartup builds the screen as width "x" height in pixels, for example "1080x1920".
 */
package com.velsavex.statistics.params;

import com.velsavex.statistics.params.base.AParamProvider;

import java.util.Map;

/**
 * What YzStatisticsStartup gathers from the device.
 */
public class PlatformParams extends AParamProvider {
    public final String language;
    public final String screen;

    public PlatformParams(String language, String screen) {
        this.language = language;
        this.screen = screen;
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> data) {
        data.put("language", language);
        data.put("screen", screen);
        return data;
    }
}
