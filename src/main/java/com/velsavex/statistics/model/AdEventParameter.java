package com.velsavex.statistics.model;

import org.json.JSONObject;

/**
 * What came with an ad event; toString() gives it as JSON, the form in which it is sent.
 */
public class AdEventParameter {
    public final String adId;
    public final int code;
    public final String msg;
    public final String tag;

    public AdEventParameter(String adId, int code, String msg, String tag) {
        this.adId = adId;
        this.code = code;
        this.msg = msg;
        this.tag = tag;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // A null field is left out of the JSON rather than written as null.
            json.put("ad_id", adId).put("code", code).put("msg", msg).put("tag", tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
