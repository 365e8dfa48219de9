/*
 * Holds one queued ad event and turns it into one element of the "ad_data" array. For example,
 * VIDEO and SHOW give {"ad_type":3,"ad_status":4}.
 */
package com.velsavex.statistics.model;

import com.velsavex.statistics.config.AdStatus;
import com.velsavex.statistics.config.AdType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad event waiting for the next batch.
 */
public class EventAdInfo {
    public final AdType adType;
    public final AdStatus adStatus;
    public final AdEventParameter adEventParameter;

    /**
     * Without a parameter, toJsonData writes no "event_ad" field.
     */
    public EventAdInfo(AdType adType, AdStatus adStatus) {
        this(adType, adStatus, null);
    }

    public EventAdInfo(AdType adType, AdStatus adStatus, AdEventParameter adEventParameter) {
        this.adType = adType;
        this.adStatus = adStatus;
        this.adEventParameter = adEventParameter;
    }

    /**
     * @return the event as one element of the "ad_data" array
     */
    public JSONObject toJsonData() throws JSONException {
        JSONObject data = new JSONObject();
        data.put("ad_type", adType.key);
        data.put("ad_status", adStatus.key);
        if (adEventParameter != null) {
            // The parameter goes in as its JSON text, a string, and not as a nested object.
            data.put("event_ad", adEventParameter.toString());
        }
        return data;
    }
}
