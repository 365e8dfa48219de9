/*
 * Forwards debug, info, warning and error messages to android.util.Log, but only while the static
 * isDebug flag is on. The flag starts off, so nothing is printed, including HttpConnection
 * failures, until it is set.
 */
package com.velsavex.statistics.utils;

import android.util.Log;

/**
 * The library's log, printed only while isDebug is on.
 */
public class LogUtils {
    /**
     * Process-wide, so one switch covers every caller.
     */
    public static boolean isDebug = false;

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }
}
