/*
 * Writes the app's package name, the fixed platform "android", the OS release and the device model
 * into the given params map and returns that same map. Any keys already present under these names
 * are overwritten.
 */
package com.velsavex.statistics.params;

import android.content.Context;
import android.os.Build;

import com.velsavex.statistics.params.base.AParamProvider;

import java.util.Map;

/**
 * Platform info, sent from the application stage on.
 */
public class AndroidBasicParams extends AParamProvider {
    public final Context context;

    public AndroidBasicParams(Context context) {
        this.context = context;
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> data) {
        data.put("bundle_id", context.getPackageName());
        data.put("platform", "android");
        data.put("os_version", Build.VERSION.RELEASE);
        data.put("device_model", Build.MODEL);
        return data;
    }
}
