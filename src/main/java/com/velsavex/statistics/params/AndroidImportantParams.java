/*
 * Writes the device's Android ID, the current session and the send time into the given params map
 * and returns it.
 */
package com.velsavex.statistics.params;

import android.content.Context;
import android.provider.Settings;

import com.velsavex.statistics.params.base.AParamProvider;
import com.velsavex.statistics.utils.YzStatisticsUtils;

import java.util.Map;

/**
 * Important platform info: the device, the session and the time of sending.
 */
public class AndroidImportantParams extends AParamProvider {
    public final Context context;

    public AndroidImportantParams(Context context) {
        this.context = context;
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> data) {
        data.put("android_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        // YzStatisticsUtils.sessionId is read when apply runs, so each request carries the session
        // current at build time.
        data.put("session_id", YzStatisticsUtils.sessionId);
        // The time is in whole seconds. For example, 12 345 ms gives 12.
        data.put("sent_at", System.currentTimeMillis() / 1000);
        return data;
    }
}
