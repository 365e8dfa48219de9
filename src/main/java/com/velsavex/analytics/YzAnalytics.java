/*
 * Connects the SDK's platform lifecycle to the statistics library. doApplication calls the
 * library's preInit with the configured id and channel, and init keeps the context, switches on
 * debug logging and runs the full init. Of the remaining lifecycle hooks, none does anything.
 * Named events are passed straight to the event manager. Level and ad events first turn the
 * app-side enums into the library's enums by their key.
 */
package com.velsavex.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import sdk.common.utils.LogHelper;
import sdk.common.manager.SdkManager;
import sdk.common.platform.EventCallback;
import sdk.common.platform.PlatformHandler;

import com.velsavex.configs.AdEventParameter;
import com.velsavex.configs.LevelStatus;
import com.velsavex.configs.YouZhiAdType;
import com.velsavex.configs.YouzhiAdStatus;
import com.velsavex.statistics.YzAnalyticsManager;
import com.velsavex.statistics.YzStatisticsConfigure;
import com.velsavex.statistics.YzStatisticsEventManager;
import com.velsavex.statistics.config.AdStatus;
import com.velsavex.statistics.config.AdType;

import java.util.Map;

public class YzAnalytics implements PlatformHandler {
    /**
     * Set by init and null until init has run.
     */
    public Context _app = null;


    @Override
    public void doApplication(Context application) {
        // Runs at application creation, before init, with the id and channel from the shared SDK
        // config.
        YzStatisticsConfigure.preInit(application, SdkManager.sdkConfig.yzId, SdkManager.sdkConfig.channel);
    }

    @Override
    public void doAttachBaseContext(Context base) {

    }

    @Override
    public void init(Context context, EventCallback callBackEvent) {
        _app = context;
        LogHelper.log(SdkManager.sdkConfig.adName, "init YzAnalytics " + " YzId=" + SdkManager.sdkConfig.yzId);
        // Debug logging is switched on every time init runs, whatever the build.
        YzAnalyticsManager.setDebug(true);
        YzStatisticsConfigure.init(_app,SdkManager.sdkConfig.yzId,SdkManager.sdkConfig.channel);
    }

    @Override
    public void doStart() {

    }

    @Override
    public void doRestart() {

    }

    @Override
    public void doResume() {

    }

    @Override
    public void doPause() {

    }

    @Override
    public void doStop() {

    }

    @Override
    public void doNewIntent(Intent intent) {

    }

    @Override
    public void doDestroy() {

    }

    public void eventWithName(String eventName) {
        YzStatisticsEventManager.eventWithName(eventName);
    }

    public void eventWithNameAndValue(String eventName,Map value) {
        YzStatisticsEventManager.eventWithNameAndValue(eventName,value);
    }

    public void eventWithNameAndValue(String eventName, int value) {
        YzStatisticsEventManager.eventWithNameAndValue(eventName,value);
    }

    public void eventWithNameAndValue(String eventName, String value) {
        YzStatisticsEventManager.eventWithNameAndValue(eventName,value);
    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTrimMemory() {

    }

    @Override
    public void doOnConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void doOnTerminate() {

    }

    @Override
    public void doOnEventObject(String key, Map value) {
        // A null or empty key is ignored.
        if (TextUtils.isEmpty(key)){
            return;
        }
        //添加事件监控  event_type 中对应的事件名称
        if (key.equals("user_active")){
            // Only "user_active" is handled, and its map must carry "event_type". The event is
            // named by that value's toString and gets the whole map, event_type included. For
            // example, {"event_type":"open"} records event "open" with that map.
            if (value == null || !value.containsKey("event_type")){
                return;
            }
            Object eventType =  value.get("event_type");
            YzStatisticsEventManager.eventWithNameAndValue(eventType.toString(),value);
        }
    }

    @Override
    public void eventLevel(int eventType, LevelStatus levelStatus) {
        // levelStatus.key is treated as 1-based, so key 1 picks the library's first LevelStatus
        // constant and key 2 the second. Key 0 or a key above the constant count throws
        // ArrayIndexOutOfBoundsException; eventType is passed on unchanged.
        YzStatisticsEventManager.eventLevel(eventType, com.velsavex.statistics.config.LevelStatus.values()[levelStatus.key - 1]);
    }

    @Override
    public void eventAd(YouZhiAdType youZhiAdType, YouzhiAdStatus youzhiAdStatus) {
        // Ad type uses the same 1-based key-to-position mapping as levels.
        AdType mAdType = AdType.values()[youZhiAdType.key - 1];
        int value = 0;
        // The status is matched by key, not by position. If no key matches, value stays 0 and the
        // first AdStatus is sent; if several match, the last one wins. For example, if index 2
        // holds key 3, a status with key 3 sends index 2.
        for (int i = 0; i < AdStatus.values().length; i++) {
            if (AdStatus.values()[i].key == youzhiAdStatus.key) {
                value = i;
            }
        }
        YzStatisticsEventManager.eventAd(mAdType, AdStatus.values()[value]);
    }

    @Override
    public void eventAdWithObj(YouZhiAdType youZhiAdType, YouzhiAdStatus youzhiAdStatus, AdEventParameter eventObj) {
        // The type and status mapping is the same as in eventAd.
        AdType mAdType = AdType.values()[youZhiAdType.key - 1];
        int value = 0;
        for (int i = 0; i < AdStatus.values().length; i++) {
            if (AdStatus.values()[i].key == youzhiAdStatus.key) {
                value = i;
            }
        }
        // The app-side parameter object is copied field by field into the library's own
        // AdEventParameter; a null eventObj throws NullPointerException.
        YzStatisticsEventManager.eventAdWithObj(mAdType, AdStatus.values()[value],
                new com.velsavex.statistics.model.AdEventParameter(eventObj.getAdId(), eventObj.getCode(), eventObj.getMsg(), eventObj.getTag()));
    }
}
