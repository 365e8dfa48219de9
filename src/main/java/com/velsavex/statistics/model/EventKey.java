package com.velsavex.statistics.model;

import com.velsavex.statistics.config.AdStatus;
import com.velsavex.statistics.config.AdType;
import com.velsavex.statistics.config.LevelStatus;

import java.util.Map;

/**
 * The key of an event in the request queues. A "sys_" event's key holds "sysytemKey", the mark of a
 * system event; a level event has one key with or without its duration.
 */
public class EventKey {

    public static String getEventKey(String name) {
        return prefix(name) + name;
    }

    public static String getEventKey(String name, String value) {
        // getEventKey("mode", "hard") gives "eventKey_mode_s_hard"; a "sys_" name gets
        // "sysytemKey_" instead.
        return prefix(name) + name + "_s_" + value;
    }

    public static String getEventKey(String name, int value) {
        return prefix(name) + name + "_i_" + value;
    }

    public static String getEventKey(String name, Map value) {
        // The map's own toString goes in, so equal maps that iterate in another order give other
        // keys.
        return prefix(name) + name + "_j_" + value;
    }

    public static String getEventKey(AdType adType, AdStatus adStatus) {
        return "eventAd_" + adType.key + "_" + adStatus.key;
    }

    public static String getEventKey(AdType adType, AdStatus adStatus, AdEventParameter adEventParameter) {
        // A null parameter gives a key ending in "_null".
        return getEventKey(adType, adStatus) + "_" + adEventParameter;
    }

    public static String getEventKey(int levelNum, LevelStatus status) {
        return "eventLevel_" + levelNum + "_" + status.key;
    }

    public static String getEventKey(int levelNum, LevelStatus status, long duration) {
        // The duration takes no part: level 1 START gives "eventLevel_1_1" with or without it.
        return getEventKey(levelNum, status);
    }

    private static String prefix(String name) {
        // A null name throws; an empty one gives "eventKey_".
        return name.startsWith("sys_") ? "sysytemKey_" : "eventKey_";
    }
}
