package com.velsavex.statistics;

import org.json.JSONObject;

/**
 * Gets the server's config once it is known (YzAnalyticsManager.getSDKConfig).
 */
public interface Callback {
    /**
     * userConfig is the server's "data" object, as SDKConfig stores it.
     */
    void onSuccess(JSONObject userConfig);
}
