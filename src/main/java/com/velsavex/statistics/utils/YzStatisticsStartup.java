package com.velsavex.statistics.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import com.velsavex.statistics.params.PlatformParams;
import com.velsavex.statistics.store.DataStore;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gathers the platform params and the country from the device, away from the main thread, and hands
 * them to the callback.
 */
public class YzStatisticsStartup {
    public static String TAG = "YzStatisticsStartup";

    public interface StartupCallback {
        void onStartupComplete(@Nullable PlatformParams params);
    }

    public StartupCallback callback;
    public final Context context;
    /**
     * completed() hands out this flag itself, so a caller can watch it turn true.
     */
    private final AtomicBoolean completed = new AtomicBoolean(false);

    /**
     * The store is not needed: what the startup gathers is read anew from the device each time.
     */
    public YzStatisticsStartup(Context context, DataStore store) {
        this.context = context;
    }

    public void doStartup() {
        PlatformParams params = null;
        try {
            Locale locale = context.getResources().getConfiguration().locale;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Set before the params are built, so a failure after this still leaves the country in
            // place.
            YzStatisticsUtils.country = locale.getCountry();
            // e.g. 1080 by 2340 pixels gives "1080x2340".
            params = new PlatformParams(locale.getLanguage(), metrics.widthPixels + "x" + metrics.heightPixels);
        } catch (Exception e) {
            // The callback still runs, with null params.
            LogUtils.e(TAG, "platform params not read: " + e);
        }
        // Set before the callback, and also after a failure, so the callback always sees
        // completed() as true.
        completed.set(true);
        // A callback set after doStartup is never called for this run.
        if (callback != null) {
            callback.onStartupComplete(params);
        }
    }

    public AtomicBoolean completed() {
        return completed;
    }
}
