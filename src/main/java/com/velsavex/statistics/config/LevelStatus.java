package com.velsavex.statistics.config;

/**
 * Level states; the key is sent as a level event's "status".
 */
public enum LevelStatus {
    /**
     * The server reads these keys as status, so changing one changes what it receives.
     */
    START(1), FAIL(2), SUCCESS(3);

    public final int key;

    LevelStatus(int key) {
        this.key = key;
    }
}
