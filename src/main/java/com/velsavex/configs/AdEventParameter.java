package com.velsavex.configs;

/**
 * What the ad SDK reports with an ad event: the ad's id, a result code, its message and a tag.
 */
public class AdEventParameter {
    private final String adId;
    private final int code;
    private final String msg;
    private final String tag;

    /**
     * Nothing is checked here; null ids, messages or tags are kept as given.
     */
    public AdEventParameter(String adId, int code, String msg, String tag) {
        this.adId = adId;
        this.code = code;
        this.msg = msg;
        this.tag = tag;
    }

    public String getAdId() {
        return adId;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }
}
