package com.velsavex.statistics.config;

/**
 * Ad states; the key is sent as an ad event's "ad_status".
 */
public enum AdStatus {
    /**
     * The server reads these keys as ad_status, so changing one changes what it receives.
     */
    REQUEST(1), LOAD_SUCCESS(2), LOAD_FAIL(3), SHOW(4), CLICK(5), CLOSE(6);

    public final int key;

    AdStatus(int key) {
        this.key = key;
    }
}
