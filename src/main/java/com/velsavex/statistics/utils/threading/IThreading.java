package com.velsavex.statistics.utils.threading;

/**
 * Runs posted work away from the caller's thread.
 */
public interface IThreading {
    /**
     * The order of running is up to the implementation; YzStatisticsHandlerThread keeps posting
     * order.
     */
    void post(Runnable runnable);
}
