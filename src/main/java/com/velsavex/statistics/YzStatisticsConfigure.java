package com.velsavex.statistics;

import android.content.Context;

import com.velsavex.statistics.utils.YzStatisticsUtils;

/**
 * The library's entry: preInit from the application stage, init once the app has an activity.
 */
public class YzStatisticsConfigure {

    /**
     * Only the utils and the manager's pre-init run here; the event manager waits for init.
     */
    public static void preInit(Context context, String appId, String channel) {
        YzStatisticsUtils.init(context, appId, channel);
        YzAnalyticsManager.preInit();
    }

    /**
     * Calling init after preInit sets the utils up again with the values given here.
     */
    public static void init(Context context, String appId, String channel) {
        // YzAnalyticsManager.init needs YzStatisticsUtils.context, so the utils come first.
        YzStatisticsUtils.init(context, appId, channel);
        YzStatisticsEventManager.init(context);
        YzAnalyticsManager.init();
    }
}
