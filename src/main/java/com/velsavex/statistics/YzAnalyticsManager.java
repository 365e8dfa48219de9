/*
 * Keeps the statistics library's state in static fields shared across the process and starts it in
 * two background network phases. preInit builds the context, param providers, store and SDKConfig,
 * then sends an init request whose response code is kept in YzStatisticsUtils.initCode. init needs
 * YzStatisticsUtils.context and builds only what preInit left null. It then registers activity
 * callbacks and calls startup, which runs the platform startup off-thread while holding
 * startupLock and then calls connect. ConnectTask sends all tracked params to the login endpoint,
 * saves the returned uid, and on success flushes queued events. The getConfig*Value readers read
 * sdkConfig's user config and return defaults when a key is absent.
 */
package com.velsavex.statistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsavex.statistics.config.SDKConfig;
import com.velsavex.statistics.params.AndroidBasicParams;
import com.velsavex.statistics.params.AndroidImportantParams;
import com.velsavex.statistics.params.PlatformParams;
import com.velsavex.statistics.params.YzStatisticsParams;
import com.velsavex.statistics.params.base.ParamProvider;
import com.velsavex.statistics.store.DataStore;
import com.velsavex.statistics.store.SharedPrefsStore;
import com.velsavex.statistics.utils.HttpConnection;
import com.velsavex.statistics.utils.LogUtils;
import com.velsavex.statistics.utils.YzStatisticsStartup;
import com.velsavex.statistics.utils.YzStatisticsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * YzAnalytics management 管理类
 */
public class YzAnalyticsManager {

    public static String TAG = "YzAnalyticsManager";

    /**
     * Set in ConnectTask.onPostExecute to whether the login request succeeded.
     */
    public static final AtomicBoolean connectSent = new AtomicBoolean(false);

    public static DataStore dataStore;
    public static Context context;

    /**
     * Providers whose apply calls fill each tracked parameter map; the startup callback may append
     * a PlatformParams to this list later.
     */
    public static List<ParamProvider> paramProviders;

    public static YzStatisticsStartup startup;
    /**
     * ConnectTask waits on this lock, so it cannot gather params until the startup runnable has
     * finished doStartup, because that runnable holds the lock throughout.
     */
    public static Object startupLock;

    public static boolean isRequestAgainInit = false;

    /**
     * Set to true once a connect task finishes, whether or not it succeeded.
     */
    public static boolean isPreInit =false;


    public static String wrapperVersion = "";
    public static SDKConfig sdkConfig;
    /**
     * A pending receiver for the user config; it is delivered at most once and then cleared.
     */
    public static Callback callback;

    public Context mContext;


    /**
     * Non-null while a connect task is pending or running, which makes connect refuse to start
     * another; onPostExecute clears it.
     */
    public static AsyncTask<Void, Void, Boolean> connectTask = null;

    /**
     * Set when the lifecycle callbacks are registered, so init does not register them a second
     * time.
     */
    public static boolean isRegisterListener = false;

    /**
     * Once true, later init calls return early and preInit does nothing.
     */
    public static boolean isInit = false;

    //设置log开关
    public static void setDebug(boolean isDebug){
        LogUtils.isDebug = isDebug;
    }

    /**
     * 返回所有预设属性或事件、用户相关属性
     *
     * @return {@link Map}
     */
    public static Map<String, Object> getParams() {
        // Builds a fresh map on every call. If a provider throws, the error is printed and the
        // partly filled map is returned.
        Map<String, Object> params = new HashMap();

        try {
            applyTrackingParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (params);

    }

    /**
     * Fills the caller's map in place and returns that same map.
     */
    public static Map<String, Object> getParams(Map<String, Object> params) {

        try {
            applyTrackingParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (params);

    }

    /**
     * Applies only YzStatisticsParams, not the full paramProviders list.
     */
    public static Map<String, Object> getStaticParams() {
        Map<String, Object> staticParams = new HashMap();

        try {
            applyStaticParams(staticParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (staticParams);
    }

    public static Map<String, Object> getStaticParams(Map<String, Object> params) {
        try {
            applyStaticParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (params);
    }

    /**
     * Keeps the callback and delivers the user config at once if it is already loaded, then clears
     * it. Otherwise PreInitTask or ConnectTask delivers it after server config arrives. Passing
     * null clears any pending callback.
     */
    public static void getSDKConfig(Callback callback) {
        LogUtils.d(TAG, "getSDKConfig");
        YzAnalyticsManager.callback = callback;
        if (callback != null && sdkConfig != null && sdkConfig.getUserConfig() != null) {
            YzAnalyticsManager.callback.onSuccess(sdkConfig.getUserConfig());
            YzAnalyticsManager.callback = null;
        }
    }

    public static void init() {
        LogUtils.w(TAG, " init !!!");
        if (isInit) {
            LogUtils.w(TAG, "has inited !!!");

            return;
        }

        // Returns without setting isInit, so init can be called again once
        // YzStatisticsUtils.context is set.
        if (YzStatisticsUtils.context == null) {
            LogUtils.e(TAG, "YzStatisticsConfigure init erro , context is Null !!");

            return;
        }
        isInit = true;
        // Created only here, so startup and ConnectTask both need init to have run first.
        startupLock = new Object();

        // Each of these fields is built here only when preInit has not already built it.
        if (context == null) {
            context = YzStatisticsUtils.context.getApplicationContext();
        }
        if (paramProviders == null) {
            paramProviders = getStandardParams(context);
        }
        if (dataStore == null) {
            dataStore = new SharedPrefsStore(context);
        }
        if (sdkConfig == null) {
            sdkConfig = new SDKConfig(dataStore);
        }
        // The event manager shares the same SDKConfig instance.
        YzStatisticsEventManager.setSdkConfig(sdkConfig);

        if (!isRegisterListener) {
            registerActivityLifecycleCallbacks(context);
        }

        // 异步获取平台相关的参数
        startup();
    }


    public static void preInit() {
        // Skipped after init, which has already built the objects created here.
        if (isInit) return;
        // Unlike init, there is no null check here, and YzStatisticsUtils.context must already be
        // set. When it runs, the context, providers, store and config are all rebuilt.
        LogUtils.e(TAG,"PreInit!!");
        context = YzStatisticsUtils.context.getApplicationContext();
        paramProviders = getStandardParams(context);
        dataStore = new SharedPrefsStore(context);

        sdkConfig = new SDKConfig(dataStore);

        PreInitTask preInitTask = new PreInitTask();
        // The init request runs on the thread pool, so this method returns before any response
        // arrives.
        preInitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns three providers, applied in this order by applyTrackingParams. YzStatisticsParams
     * gets its own SharedPrefsStore rather than the shared dataStore.
     */
    public static List<ParamProvider> getStandardParams(Context context) {
        List<ParamProvider> paramProviders = new ArrayList();

        //平台信息
        paramProviders.add(new AndroidBasicParams(context));
        //平台重要信息
        paramProviders.add(new AndroidImportantParams(context));
        //yzxx SDK 信息
        paramProviders.add(new YzStatisticsParams(new SharedPrefsStore(context), context));

        return paramProviders;
    }

    /**
     * Returns the standard list without AndroidBasicParams.
     */
    public static List<ParamProvider> getAgainParams(Context context) {
        List<ParamProvider> paramProviders = new ArrayList();

        //平台信息
        paramProviders.add(new AndroidImportantParams(context));
        //yzxx SDK 信息
        paramProviders.add(new YzStatisticsParams(new SharedPrefsStore(context), context));

        return paramProviders;
    }

    public static void startup() {
        // Replaces any earlier startup object.
        startup = new YzStatisticsStartup(context, new SharedPrefsStore(context));
        startup.callback = new YzStatisticsStartup.StartupCallback() {
            @Override
            public void onStartupComplete(@Nullable PlatformParams params) {
                LogUtils.d("YzStatisticsStartup", "Startup completed");
                // A null result adds nothing, so connect goes ahead with the standard providers
                // alone.
                if (params != null) {
                    paramProviders.add(params);
                }
            }
        };

        // 异步获取平台相关的参数
        YzStatisticsUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                // The lock is held across doStartup and the connect call. The ConnectTask started
                // inside therefore blocks until this block exits.
                synchronized (startupLock) {
                    startup.doStartup();
                    LogUtils.d(TAG, "Releasing startup lock");
                    connect();
                }
            }
        });
    }

    public static void connect() {
        LogUtils.d(TAG, "Connecting...");

        // Returns early when the event manager reports a "connect" request in progress or a task
        // is already pending.
        if (YzStatisticsEventManager.requestIsProcessing("connect") || connectTask != null) {
            LogUtils.d(TAG, "Dropping duplicate connect call");
            return;
        }
        connectTask = new ConnectTask();
        connectTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Only used for logging; it is false before startup has run.
     */
    public static boolean isReadyToConnect() {
        if (startup == null) {
            return (false);
        }

        return startup.completed().get();
    }

    /**
     * Connect task
     */
    public static class ConnectTask extends AsyncTask<Void, Void, Boolean> {
        public Map<String, Object> connectParams;

        public ConnectTask() {
        }

        @Override
        public Boolean doInBackground(Void... arg0) {
            boolean success;
            LogUtils.d(TAG, "Starting connect task");

            try {
                String appId = YzStatisticsUtils.appId;
                // The header is "Basic " plus the app id in URL-safe, unwrapped Base64. A null
                // appId throws here and the task reports failure.
                String authString = "Basic " + Base64.encodeToString(
                        appId.getBytes(),
                        Base64.NO_WRAP | Base64.URL_SAFE
                );
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", authString);
                LogUtils.d(TAG, "Ready to connect - lock available? " + isReadyToConnect());
                synchronized (startupLock) {
                    LogUtils.d(TAG, "Acquired startup lock, sending connect.");
                    connectParams = getParams();
                    // Sends the code from the preInit response under "init".
                    connectParams.put("init", YzStatisticsUtils.initCode);
                    String result = new HttpConnection().init("https://stats.example/as/login", connectParams, headers);
                    if (result != null) {
                        LogUtils.d(TAG, "get user result >>>" + result);
                        JSONObject resultJson = new JSONObject(result);
                        // When initCode is -1, the server config is loaded from the login response
                        // instead of the init response, and any pending callback is served.
                        if (YzStatisticsUtils.initCode == -1) {
                            sdkConfig.initServerConfig(result);
                            if (callback != null) {
                                getSDKConfig(callback);
                            }
                        }
                        // Success needs code 0 and a data.uid. For example,
                        // {"code":0,"data":{"uid":42}} stores 42 as YzReferenceId and returns
                        // true, while {"code":0,"data":{}} ends as false.
                        if (resultJson.has("code") && resultJson.getInt("code") == 0) {
                            if(resultJson.has("data") && resultJson.getJSONObject("data").has("uid")){
                                dataStore.putInt("YzReferenceId", resultJson.getJSONObject("data").getInt("uid"));
                                return true;
                            }
                        }
                    }
                }
                success = false;

            } catch (Exception e) {
                success = false;
                e.printStackTrace();
            }

            return (success);
        }

        @Override
        public void onPostExecute(Boolean success) {
            LogUtils.d(TAG, "onPostExecute success=" + success);

            // Runs on the main thread; clearing the field lets a later connect call start a new
            // task.
            connectTask = null;
            isPreInit = true;
            synchronized (connectSent) {
                connectSent.set(success);
            }
            // The event queue and ad timer start only after a successful login; on failure neither
            // runs.
            if (success) {
                YzStatisticsEventManager.processQueue();
                YzStatisticsEventManager.initEventAdTimeTask();
            }

        }
    }

    public static class PreInitTask extends AsyncTask<Void, Void, Boolean> {
        public Map<String, Object> preInitParams;

        public PreInitTask() {
        }

        @Override
        public Boolean doInBackground(Void... arg0) {
            boolean success;
            LogUtils.d(TAG, "Again connect task");

            try {
                String appId = YzStatisticsUtils.appId;
                String authString = "Basic " + Base64.encodeToString(
                        appId.getBytes(),
                        Base64.NO_WRAP | Base64.URL_SAFE
                );
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", authString);

                preInitParams = new HashMap();
                // Uses a local provider list, SDK params first and then basic platform params,
                // with the shared dataStore.
                List<ParamProvider> paramProviders = new ArrayList();

                //yzxx SDK 信息
                paramProviders.add(new YzStatisticsParams(dataStore, context));

                //平台信息
                paramProviders.add(new AndroidBasicParams(context));

                for (ParamProvider paramProvider : paramProviders) {
                    paramProvider.apply(preInitParams);
                }
                String result = new HttpConnection().init("https://stats.example/as/init", preInitParams, headers);
                LogUtils.d(TAG, "PreInit result >>>" + result);
                if (result != null) {
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        // Any response with a "code" counts as success and stores that code in
                        // initCode, but only code 0 loads server config. For example, {"code":5}
                        // sets initCode to 5, returns true and leaves the config alone.
                        // Unparseable JSON returns false and leaves initCode unchanged.
                        if (resultJson.has("code")) {
                            YzStatisticsUtils.initCode = resultJson.getInt("code");
                            if (YzStatisticsUtils.initCode == 0) {
                                sdkConfig.initServerConfig(result);

                                if (callback != null) {
                                    getSDKConfig(callback);
                                }
                            }
                            return true;
                        }
                    } catch (Exception e) {
                        return false;
                    }

                }
                success = false;
            } catch (Exception e) {
                success = false;
                e.printStackTrace();
            }

            return (success);
        }

        @Override
        public void onPostExecute(Boolean success) {
            LogUtils.d(TAG, "preInit onPostExecute " + (success ? "success" : "fail"));
        }
    }

    public static void registerActivityLifecycleCallbacks(Context context) {
        // Set before registering; the callbacks are attached to the Application, not to one
        // activity.
        isRegisterListener = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                String currentClassName = activity.getClass().getSimpleName();
                LogUtils.d(TAG, "onActivityCreated  #activityName" + currentClassName);


            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                LogUtils.d(TAG, "onActivityDestroyed");

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                LogUtils.d(TAG, "onActivityPaused");

            }

            @Override
            public void onActivityPostDestroyed(@NonNull Activity activity) {
                LogUtils.d(TAG, "onActivityPostDestroyed");


            }

            @Override
            public void onActivityPreDestroyed(@NonNull Activity activity) {
                LogUtils.d(TAG, "onActivityPreDestroyed");

            }

            @Override
            public void onActivityPreStopped(@NonNull Activity activity) {
                LogUtils.d(TAG, "onActivityPreStopped");


            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                LogUtils.d(TAG, "onActivityResumed");
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                LogUtils.d(TAG, "onActivitySaveInstanceState");

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                LogUtils.d(TAG, "onActivityStarted");


            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                LogUtils.d(TAG, "onActivityStopped");
                // Times are in seconds. For example, time 1000 with startTime 940 records "60" as
                // sys_event_duration. This happens each time any activity stops, and that stop
                // time is also saved.
                long time = System.currentTimeMillis() / 1000;
                long duration = time - YzStatisticsUtils.startTime;
                YzStatisticsEventManager.eventWithNameAndValue("sys_event_duration", String.valueOf(duration));
                dataStore.putLong("yzReporAppExitTimeKey", time);

            }
        });

    }

    public static void applyTrackingParams(Map<String, Object> params) {
        // Needs paramProviders from preInit or init; otherwise the loop throws
        // NullPointerException, which getParams catches and prints.
        for (ParamProvider paramProvider : paramProviders) {
            paramProvider.apply(params);
        }
    }

    public static void applyStaticParams(Map<String, Object> params) {
        // Builds a new provider and store on every call.
        List<ParamProvider> paramProviders = new ArrayList();

        //yzxx SDK 信息
        paramProviders.add(new YzStatisticsParams(new SharedPrefsStore(context), context));

        for (ParamProvider paramProvider : paramProviders) {
            paramProvider.apply(params);
        }

    }


    public static boolean checkConfigKey(String key) {
        // Returns false when there is no config or no user config.
        JSONObject userConfig = sdkConfig != null ? sdkConfig.getUserConfig() : null;
        if (userConfig != null) {
            return userConfig.has(key);
        }

        return false;
    }

    public static boolean checkConfigIsNull(String key) {
        // isNull is true for a missing key as well as for a JSON null; without a user config the
        // result is false.
        JSONObject userConfig = sdkConfig != null ? sdkConfig.getUserConfig() : null;
        if (userConfig != null) {
            return userConfig.isNull(key);
        }

        return false;
    }

    public static int getConfigIntValue(String key) {
        try {
            // Returns -1 when the key is missing or its value can't be read as an int, so a stored
            // -1 looks the same as a missing key. A string "3" is coerced to 3 by getInt.
            if (checkConfigKey(key)) {
                return sdkConfig.getUserConfig().getInt(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    public static String getConfigStrValue(String key) {
        try {
            // Returns "" when the key is missing or unreadable.
            if (checkConfigKey(key)) {
                return sdkConfig.getUserConfig().getString(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean getConfigBoolValue(String key) {
        try {
            if (checkConfigKey(key)) {
                // Returns false when missing; getBoolean also accepts the strings "true" and
                // "false".
                return sdkConfig.getUserConfig().getBoolean(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static JSONArray getConfigJSONArrayValue(String key) {
        try {
            if (checkConfigKey(key)) {
                // A value that is not an array is wrapped in a one-element array. For example, "a"
                // becomes ["a"] and the number 5 becomes ["5"].
                JSONArray jsonArray = sdkConfig.getUserConfig().optJSONArray(key);
                if(jsonArray == null){
                    String str = sdkConfig.getUserConfig().getString(key);
                    if(str !=null){
                        return new JSONArray().put(str);
                    }
                }
                return jsonArray;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object getConfigObjValue(String key) {
        try {
            if (checkConfigKey(key)) {
                // Returns the raw stored value, or null when the key is missing.
                return sdkConfig.getUserConfig().get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
