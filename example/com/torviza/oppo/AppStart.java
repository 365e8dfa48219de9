/*
 * Runs the app end to end under Robolectric. AppActivity is launched and taken through a
 * permission result, ad callbacks and a lifecycle round. The analytics plug-in is then started on
 * the same activity and given every kind of event, while its requests go to a local
 * StatisticsServer. The order matters: the server property comes first, the activity before the
 * plug-in, and the events only once the connect is sent. The output comes only after the ad batch
 * has arrived or the wait has run out. The run ends by printing the ad SDK's log, the scripts
 * given to the game and each request the server holds.
 */
package com.torviza.oppo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import ads.platform.api.AdSdk;

import com.velsavex.analytics.YzAnalytics;
import com.velsavex.configs.AdEventParameter;
import com.velsavex.configs.LevelStatus;
import com.velsavex.configs.YouZhiAdType;
import com.velsavex.configs.YouzhiAdStatus;
import com.velsavex.statistics.YzAnalyticsManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import sdk.common.manager.SdkManager;
import server.StatisticsServer;

/**
 * The start: launches AppActivity under Robolectric as the launcher does, plays the ad SDK's part
 * for the activity and for the statistics plug-in against the server stand-in, and prints what the
 * game was given, what the ad SDK was asked and what the server received.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        // Port 0 leaves the choice of port to the server, and the real port is read back through
        // getPort.
        StatisticsServer server = new StatisticsServer(0);
        // Set before anything runs, so every later request made through HttpConnection goes to
        // this server under the URL's own path.
        System.setProperty("yz.server", "http://127.0.0.1:" + server.getPort());

        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // AppActivityTest expects request code 100, with the permission already granted, to give
        // the game 'permissions success' and the ad SDK doApplication.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // AppActivityTest shows that, for the cocos engine, these three become
        // videoCallBack(1,'Video'), videoCallBack(2,'reward_100') and sendEvent('video closed')
        // for the game.
        activity.adListener.onAdFailed("Video");
        activity.adListener.onAdSuccess("Video", "reward_100");
        activity.adListener.onEvent("ad_close", "video closed");
        // AppActivityTest shows that this round logs doPause, doRestart, fullScreen AppActivity
        // and doResume in the ad SDK.
        controller.pause().stop().restart().start().resume();

        SdkManager.sdkConfig.yzId = "demo-app";
        SdkManager.sdkConfig.channel = "oppo";
        SdkManager.sdkConfig.adName = "YzAnalytics";
        YzAnalytics yz = new YzAnalytics();
        // The application stage goes first and the activity stage second.
        yz.doApplication(activity.getApplication());
        yz.init(activity, null);
        // This wait has no limit. Each round runs the main looper and then sleeps 50 ms so that
        // other threads can move on.
        while (!YzAnalyticsManager.connectSent.get()) {
            idle();
        }
        Map<String, Object> bag = new HashMap<>();
        bag.put("event_type", "daily_login");
        bag.put("day", 3);
        yz.eventWithName("game_open");
        yz.eventWithName("");
        yz.eventWithNameAndValue("score", 120);
        yz.eventWithNameAndValue("mode", "hard");
        yz.doOnEventObject("user_active", bag);
        yz.eventLevel(1, LevelStatus.START);
        yz.eventLevel(1, LevelStatus.SUCCESS);
        yz.eventAd(YouZhiAdType.VIDEO, YouzhiAdStatus.SHOW);
        yz.eventAdWithObj(YouZhiAdType.VIDEO, YouzhiAdStatus.CLOSE, new AdEventParameter("v1", 0, "rewarded", "shop"));
        controller.pause().stop();
        // 30 seconds is the ad batch delay that SDKConfig.EventAdTime gives (30 × 1000 ms) when
        // the server config sets no event_ad_time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Waits at most 100 rounds, so at least 5 seconds of sleep, for the first ad batch to
        // reach /ae/ad. The run goes on even if none came.
        for (int i = 0; i < 100 && server.bodies("/ae/ad").isEmpty(); i++) {
            idle();
        }
        idle();

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdSdk.TAG)) {
            System.out.println("[ad sdk] " + item.msg);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            System.out.println("[game] " + item.msg);
        }
        // Holds the list's monitor for the whole walk.
        synchronized (server.received) {
            for (StatisticsServer.Request request : server.received) {
                System.out.println("[server] " + request);
            }
        }
        server.stop();
    }

    /**
     * Runs every task now due on the main looper, then sleeps 50 ms so that work on background
     * threads can go on.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
