package com.velsavex.statistics.config;

/**
 * Ad types; the key is sent as an ad event's "ad_type".
 */
public enum AdType {
    /**
     * The server reads these keys as ad_type, so changing one changes what it receives.
     */
    BANNER(1), INTERSTITIAL(2), VIDEO(3), NATIVE(4), SPLASH(5);

    public final int key;

    AdType(int key) {
        this.key = key;
    }
}
