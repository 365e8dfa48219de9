package com.velsavex.statistics.utils.threading;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs posted work in order on its own thread, once started.
 */
public class YzStatisticsHandlerThread extends HandlerThread implements IThreading {
    private Handler handler;

    public YzStatisticsHandlerThread(String name) {
        super(name);
    }

    @Override
    public synchronized void post(Runnable runnable) {
        if (handler == null) {
            // getLooper waits for a started thread; before start() there is no looper, so a post
            // made then fails.
            handler = new Handler(getLooper());
        }
        handler.post(runnable);
    }
}
