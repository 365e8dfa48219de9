package com.velsavex.configs;

/**
 * Ad types; key n stands for the n-th statistics.config.AdType.
 */
public enum YouZhiAdType {
    /**
     * Keep these keys equal to those of statistics.config.AdType, which are sent.
     */
    BANNER(1), INTERSTITIAL(2), VIDEO(3), NATIVE(4), SPLASH(5);

    public final int key;

    YouZhiAdType(int key) {
        this.key = key;
    }
}
