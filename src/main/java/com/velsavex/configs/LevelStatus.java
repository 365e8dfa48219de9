package com.velsavex.configs;

/**
 * Level states; key n stands for the n-th statistics.config.LevelStatus.
 */
public enum LevelStatus {
    /**
     * Keep these keys equal to those of statistics.config.LevelStatus, which are sent.
     */
    START(1), FAIL(2), SUCCESS(3);

    public final int key;

    LevelStatus(int key) {
        this.key = key;
    }
}
