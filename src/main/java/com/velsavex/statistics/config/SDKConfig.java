package com.velsavex.statistics.config;

import com.velsavex.statistics.store.DataStore;
import com.velsavex.statistics.utils.LogUtils;

import org.json.JSONObject;

/**
 * The server's config ("data" of the /as/init or /as/login answer), kept in the DataStore so that it
 * is there at the next start and every SDKConfig over the same store reads the same one. Until the
 * server says otherwise, every switch is on.
 */
public class SDKConfig {
    public static String TAG = "SDKConfig";
    public static final String CONFIG_KEY = "YzServerConfig";

    public final DataStore store;

    public SDKConfig(DataStore store) {
        this.store = store;
    }

    /**
     * @return the stored config, or null when the server has not given one yet
     */
    public JSONObject getUserConfig() {
        // The config is kept as JSON text; null means the server never gave one.
        String config = store.getString(CONFIG_KEY, null);
        if (config == null) {
            return null;
        }
        try {
            return new JSONObject(config);
        } catch (Exception e) {
            return null;
        }
    }

    public void initServerConfig(String response) {
        try {
            JSONObject data = new JSONObject(response).optJSONObject("data");
            // An answer without a "data" object keeps the config stored before.
            if (data != null) {
                store.putString(CONFIG_KEY, data.toString());
            }
        } catch (Exception e) {
            // A response that is not JSON leaves the store unchanged.
            LogUtils.e(TAG, "server config not applied: " + e);
        }
    }

    /**
     * @return the delay between two batches of ad events, in milliseconds
     */
    public long EventAdTime() {
        // The server gives seconds, with a default of 30; e.g. 45 gives 45000 ms.
        return getLong("event_ad_time", 30) * 1000;
    }

    public boolean IsEventLevel() {
        return isOn("event_level");
    }

    public boolean IsEventAd() {
        return isOn("event_ad");
    }

    public boolean IsEventCustom() {
        return isOn("event_custom");
    }

    public boolean IsEventHeartBeat() {
        return isOn("event_heartbeat");
    }

    /**
     * @return how long after the last stop a start goes on with the same session, in seconds
     */
    public long getSessionContinueSeconds() {
        return getLong("session_continue_seconds", 30);
    }

    private boolean isOn(String key) {
        JSONObject config = getUserConfig();
        // A missing key also counts as on; only a false value, or the string "false", turns a
        // switch off.
        return config == null || config.optBoolean(key, true);
    }

    private long getLong(String key, long defValue) {
        JSONObject config = getUserConfig();
        // A missing or non-numeric value gives defValue.
        return config == null ? defValue : config.optLong(key, defValue);
    }
}
