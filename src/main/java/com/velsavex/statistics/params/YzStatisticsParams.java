/*
 * Adds common fields to each analytics event map: the SDK version, the stored reference id, a
 * per-install UUID, the app versionName, and the app id, channel and country held in
 * YzStatisticsUtils. apply writes into the map it receives and returns that same map, so earlier
 * values under these keys are replaced. Statics that are not yet assigned go in as null.
 */
package com.velsavex.statistics.params;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velsavex.statistics.YzAnalyticsManager;
import com.velsavex.statistics.params.base.AParamProvider;
import com.velsavex.statistics.store.DataStore;
import com.velsavex.statistics.utils.YzStatisticsUtils;

import java.util.Map;

public class YzStatisticsParams extends AParamProvider {
    public final DataStore store;
    public final Context context;
    public YzStatisticsParams(DataStore store,Context context) {
        this.store = store;
        this.context = context;
    }

    /**
     * Returns an empty string if the package lookup fails.
     */
    private String getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Reads "YzReferenceId" as an int with -1 as the default, as the login and setYzReferenceID
     * store it.
     */
    private int getYzReferenceID(){
        return store.getInt("YzReferenceId", -1);
    }

    /**
     * The id is stored as an int, so it must be a decimal integer string. Anything else, including
     * null, makes Integer.parseInt throw, and nothing is stored.
     */
    public void setYzReferenceID(String id)
    {
        store.putInt("YzReferenceId",Integer.parseInt(id));
    }

    @Override
    public Map<String, Object> apply(Map<String, Object> data) {
        data.put("sdk_version", getSdkVersion());
        // This is -1 when no reference id has been stored.
        data.put("uid", getYzReferenceID());
        data.put("uuid", getAndroidLocalUUID());
        data.put("app_version", getAppVersion());
        data.put("app_id", YzStatisticsUtils.appId);
        data.put("channel", YzStatisticsUtils.channel);
        data.put("country",YzStatisticsUtils.country);
        return data;
    }
    /**
     * The UUID is created once and persisted, so every event from this install carries the same
     * value. A null or empty stored value is replaced with a new one.
     */
    public String getAndroidLocalUUID() {
        String uuidKey = "YzAndroidLocalUUID";
        String uuid = store.getString(uuidKey, null);
        if (YzStatisticsUtils.isNullOrEmpty(uuid)) {
            uuid = YzStatisticsUtils.getUUID();
            store.putString(uuidKey, uuid);
        }
        return uuid;
    }
    /**
     * With wrapper version 2.3 this returns 1.0.0-2.3; with a null or empty wrapper version it
     * returns just 1.0.0.
     */
    public String getSdkVersion() {
        String wrapperVersion = YzAnalyticsManager.wrapperVersion;
        if (wrapperVersion != null && !wrapperVersion.isEmpty()) {
            return String.format("%s-%s", "1.0.0", YzAnalyticsManager.wrapperVersion);
        } else {
            return "1.0.0";
        }
    }
}
