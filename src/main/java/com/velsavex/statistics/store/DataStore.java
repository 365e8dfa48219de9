/*
 * Key-value storage that the statistics code persists through. Each getter takes the value to
 * return when the key is missing.
 */
package com.velsavex.statistics.store;

/**
 * Key-value storage that outlives the process.
 */
public interface DataStore {
    int getInt(String key, int defValue);

    void putInt(String key, int value);

    long getLong(String key, long defValue);

    void putLong(String key, long value);

    String getString(String key, String defValue);

    void putString(String key, String value);
}
