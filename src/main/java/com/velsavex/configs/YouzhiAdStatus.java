package com.velsavex.configs;

/**
 * Ad states; each key is that of the statistics.config.AdStatus of the same meaning.
 */
public enum YouzhiAdStatus {
    /**
     * Each key must equal the statistics.config.AdStatus key of the same name.
     */
    REQUEST(1), LOAD_SUCCESS(2), LOAD_FAIL(3), SHOW(4), CLICK(5), CLOSE(6);

    public final int key;

    YouzhiAdStatus(int key) {
        this.key = key;
    }
}
