/*
 * Collects analytics events from the app and delivers them to the analytics server through
 * HttpConnection, each request carrying a Basic Authorization header built from
 * YzStatisticsUtils.appId. Named, valued, JSON and level events are keyed by EventKey, filtered by
 * SDKConfig flags and deduplicated through timestamps in requestProcessingQueue. Until
 * YzAnalyticsManager.connectSent is set, these events wait in the insertion-ordered requestQueue,
 * which processQueue later drains; after that, each goes out at once as an EventRequestTask on the
 * AsyncTask thread pool. Ad events take another path: they are appended to timerTaskList and
 * uploaded in batches by EventAdTask whenever the handler timer started by initEventAdTimeTask
 * fires. All state is static and shared by the caller's thread, pool threads and the main thread,
 * and a failed event request is put back on requestQueue for the next processQueue call.
 */
package com.velsavex.statistics;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.velsavex.statistics.config.AdStatus;
import com.velsavex.statistics.config.AdType;
import com.velsavex.statistics.config.LevelStatus;
import com.velsavex.statistics.config.SDKConfig;
import com.velsavex.statistics.model.AdEventParameter;
import com.velsavex.statistics.model.EventAdInfo;
import com.velsavex.statistics.model.EventKey;
import com.velsavex.statistics.model.EventName;
import com.velsavex.statistics.store.DataStore;
import com.velsavex.statistics.store.SharedPrefsStore;
import com.velsavex.statistics.utils.HttpConnection;
import com.velsavex.statistics.utils.LogUtils;
import com.velsavex.statistics.utils.YzStatisticsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Takes all of the event data, queues it until the connect request has been
 * sent, and then sends it to the server. Ad events are collected in a list
 * and sent at the configured time interval.
 */

public class YzStatisticsEventManager {

    public static String TAG = "YzStatisticsEventManager";

    /**
     * Application context kept by init; stays null if init was never called or its first call got
     * a null context.
     */
    public static Context context = null;

    /**
     * Set by the first init call whether or not that call's context was usable, so every later
     * init returns at once.
     */
    public static boolean isInit;

    /**
     * Maps an event key to the time in milliseconds it was last registered as in flight.
     * requestIsProcessing reads it to drop repeats of the same event within a threshold, and a
     * successful EventRequestTask removes its key.
     */
    public static Map<String, Long> requestProcessingQueue = Collections.synchronizedMap(new LinkedHashMap<String, Long>());
    /**
     * Events held until the connect request has been sent, keyed by EventKey with EventName
     * values. LinkedHashMap keeps insertion order, so processQueue re-dispatches them in the order
     * they arrived.
     */
    public static Map<String, Object> requestQueue = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
    /**
     * Pending ad events. Duplicates are kept because it is a list, and entries leave only after a
     * successful EventAdTask upload.
     */
    public static List<EventAdInfo> timerTaskList = Collections.synchronizedList(new ArrayList<EventAdInfo>());

    //广告任务执行handler
    public static Handler taskHandler = new Handler();
    //广告任务是否开始
    public static boolean taskIsRunning = false;

    //参数配置
    public static SDKConfig sdkConfig = null;

    //数据存储管理
    public static DataStore dataStore = null;

    public static long connectThreshold = 30000;	// Threshold for the connect request
	public static long requestThreshold = 1000;	// Threshold for event requests

    /**
     * Set only when a START level event passes the checks in eventLevel; later statuses measure
     * their duration from it.
     */
    public static long startLevelTime = 0; //开始关卡时间

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        LogUtils.d(TAG, "init !!!");
        if (isInit) {
            return;
        }
        // The flag is set before the context is checked, so only the first call can ever set
        // context and dataStore.
        isInit = true;
        if (null == context) {
            LogUtils.e(TAG, "Context is null !!!");
            return;
        }

        YzStatisticsEventManager.context = context;
        //初始化数据存储
        dataStore = new SharedPrefsStore(context);
    }


    /**
     * 初始化eventAd定时任务
     */
    public static void initEventAdTimeTask() {
        // Needs sdkConfig to be set first: this log line and every rescheduling read
        // EventAdTime(), and a null config throws here.
        LogUtils.d(TAG, "initEventAdTimeTask interval time=" + sdkConfig.EventAdTime());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The interval is read again on each run, so a changed EventAdTime() applies from
                // the next cycle. Example: with 60000 the upload check runs now and then about
                // every 60 seconds.
                taskHandler.postDelayed(this, sdkConfig.EventAdTime());
                // 每指定时间 执行的程序
                processTaskList();
            }
        };
        // The first run happens immediately on the calling thread; every later one runs through
        // taskHandler, which belongs to the looper of the thread that loaded this class.
        runnable.run();
    }

    /**
     * 对eventAd任务执行
     */
    public static void processTaskList() {
        LogUtils.i(TAG, "processTaskList");
        // Ad events are only uploaded after the connect request; until then they accumulate in
        // timerTaskList.
        if (YzAnalyticsManager.connectSent.get()) {
            // taskIsRunning keeps a new upload from starting while the previous one has not
            // reached onPostExecute, so two tasks do not send the same events at once.
            if(timerTaskList.size()>0 && !taskIsRunning) {
                synchronized (timerTaskList) {
                    taskIsRunning = true;
                    // The flag is cleared in EventAdTask.onPostExecute, which runs after success
                    // and failure alike because doInBackground catches its exceptions.
                    new YzStatisticsEventManager.EventAdTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }

    // Queue
    /**
     * 处理队列
     */
    public static void processQueue() {
        LogUtils.i(TAG, "processQueue");
        // The map's lock is held for the whole loop, so addRequestQueue calls from other threads
        // wait until after the final clear and their entries survive it.
        synchronized (requestQueue) {
            Iterator<Map.Entry<String, Object>> it = requestQueue.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                // Each entry's in-flight record is removed before re-dispatch, so the duplicate
                // check in the event methods registers it afresh and lets it through.
                EventName value = (EventName) entry.getValue();
                String type = value.getType();
                if (type.equals("0")) {
                    //移除原有记录
                    removeProcessingRequest(EventKey.getEventKey(value.getName()));
                    eventWithName(value.getName());
                } else if (type.equals("string")) {
                    //移除原有记录
                    removeProcessingRequest(EventKey.getEventKey(value.getName(), value.getValue()));
                    eventWithNameAndValue(value.getName(), value.getValue());
                } else if (type.equals("int")) {
                    //移除原有记录
                    removeProcessingRequest(EventKey.getEventKey(value.getName(), value.getIntValue()));
                    eventWithNameAndValue(value.getName(), value.getIntValue());
                } else if (type.equals("json")) {
                    //移除原有记录
                    removeProcessingRequest(EventKey.getEventKey(value.getName()));
                    eventWithNameAndValue(value.getName(), value.getObjValue());
                } else if (type.equals("eventAd")) {
                    //移除原有记录
                    removeProcessingRequest(EventKey.getEventKey(value.getAdType(), value.getAdStatus()));
                    // Ad entries are handed to eventAd, which appends them to timerTaskList for
                    // the timer upload rather than sending them here.
                    eventAd(value.getAdType(), value.getAdStatus());
                } else if (type.equals("eventAdWithObjValue")) {
                    //移除原有记录
                    removeProcessingRequest(EventKey.getEventKey(value.getAdType(), value.getAdStatus(), value.getAdEventParameter()));
                    eventAdWithObj(value.getAdType(), value.getAdStatus(), value.getAdEventParameter());
                } else if (type.equals("eventLevel")) {
                    //移除原有记录
                    removeProcessingRequest(EventKey.getEventKey(value.getLevelNum(), value.getLevelStatus()));
                    // Sent with the duration measured when it was queued; eventLevel would measure it again.
                    if (checkEventLevel()) {
                        new EventRequestTask(value.getLevelNum(), value.getLevelStatus(), value.getDuration()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }

            }
            // Every entry has been re-dispatched by now, so the queue is emptied in one step;
            // requests that fail later are added back by EventRequestTask.onPostExecute.
            requestQueue.clear();
        }

    }

    /**
     * 上传eventLevel
     * @param levelNum
     * @param status
     */
    public static void eventLevel(int levelNum, LevelStatus status) {
        LogUtils.i(TAG, "eventLevel:  #levelNum=" + levelNum + "  #levelStatus=" + status);
        String key = EventKey.getEventKey(levelNum, status);
        if (!checkEventLevel()) {
            return;
        }

        // requestIsProcessing registers the key when it is absent. Repeat calls for the same key
        // within requestThreshold are therefore dropped, unless that key is still waiting in
        // requestQueue.
        if (requestIsProcessing(key)) {
            if (!inRequestQueue(key)) {
                return;
            }
        }
        // Duration is in whole seconds, and only START resets the clock. Example: START at 10,000
        // ms and SUCCESS at 75,500 ms give (75,500 - 10,000) / 1000 = 65 after integer division.
        long duration = 0;
        long currentTime = System.currentTimeMillis();
        if (status == LevelStatus.START) {
            startLevelTime = currentTime;
        } else {
            duration = (currentTime - startLevelTime) / 1000;
        }
        // The duration is fixed now and stored with the queued entry, so time spent waiting for
        // the connect request is not counted.
        if (!YzAnalyticsManager.connectSent.get()) {
            addRequestQueue(levelNum, status, duration);
        } else {
            EventRequestTask task = new EventRequestTask(levelNum, status, duration);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * 检测levelEvent
     *
     * @return
     */
    public static boolean checkEventLevel() {
        // With no config yet, this check and the other check methods here default to enabled.
        if (null != sdkConfig) {
            return sdkConfig.IsEventLevel();
        }
        return true;
    }

    /**
     * 对eventAd进行处理
     * @param adType
     * @param adStatus
     */
    public static void eventAd(AdType adType, AdStatus adStatus) {
        LogUtils.i(TAG, "eventAd:  #adType=" + adType.key + "  #adStatus=" + adStatus.key);
        if (!checkEventAd()) {
            return;
        }
        // Ad events are not deduplicated or held in requestQueue; they wait in timerTaskList for
        // the next timer tick after connect.
        EventAdInfo adInfo = new EventAdInfo(adType, adStatus);
        timerTaskList.add(adInfo);
    }

    /**
     * 对eventAdWithObj进行处理
     * @param adType
     * @param adStatus
     */
    public static void eventAdWithObj(AdType adType, AdStatus adStatus, AdEventParameter adEventParameter) {
        // adEventParameter is logged through toString(), so a null parameter throws before the
        // config check.
        LogUtils.i(TAG, "eventAdWithObj:  #adType=" + adType.key
                + "  #adStatus=" + adStatus.key + " #adEventParameter=" + adEventParameter.toString());
        if (!checkEventAd()) {
            return;
        }
        EventAdInfo adInfo = new EventAdInfo(adType, adStatus, adEventParameter);
        timerTaskList.add(adInfo);
    }

    /**
     * 检测广告事件
     *
     * @return
     */
    public static boolean checkEventAd() {
        // 如果要求跳过
        if (null != sdkConfig) {
            return sdkConfig.IsEventAd();
        }
        return true;
    }

    /**
     * 上传eventWithName
     * @param name
     */
    public static void eventWithName(String name) {
        LogUtils.i(TAG, "eventWithName: #name=" + name);
        // An empty or null name is logged and dropped; nothing is queued or sent.
        if (TextUtils.isEmpty(name)) {
            LogUtils.d(TAG, "YzStatistics WARNING: Your event was not sent because the eventName was not valid.");
        } else {
            String key = EventKey.getEventKey(name);
            if (!checkEventCustom(key)) {
                return;
            }
            // Trace with requestThreshold 1000. A call at t=0 registers the key and is sent. A
            // call at t=400 finds it in flight and, unless it is waiting in requestQueue, returns
            // here. A call at t=1200 finds it stale, removes the record without re-registering it,
            // and is sent.
            if(requestIsProcessing(key)) {
                if(!inRequestQueue(key)) {
                    return;
                }
            }
            // Queue the event until the connect request has been sent
			if(!YzAnalyticsManager.connectSent.get()) {
				addRequestQueue(name);
			} else {
				// Each send is its own AsyncTask on the shared pool, so sends of different events
				// may finish in any order.
				EventRequestTask task = new EventRequestTask(name);
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
        }

    }

    /**
     * 上传eventWithNameAndValue
     * @param name
     * @param value
     */
    public static void eventWithNameAndValue(String name, int value) {
        LogUtils.i(TAG, "eventWithNameAndValue: #name" + name);
        if (TextUtils.isEmpty(name)) {
            LogUtils.d(TAG, "YzStatistics WARNING: Your event was not sent because the eventName or eventValue is not valid.");
        } else {
            // Any int value, including zero or negative, is accepted; only the name is checked.
            String key = EventKey.getEventKey(name, value);
            if (!checkEventCustom(key)) {
                return;
            }
            if(requestIsProcessing(key)) {
                if(!inRequestQueue(key)) {
                    return;
                }
            }
            // Queue the event until the connect request has been sent
			if(!YzAnalyticsManager.connectSent.get()) {
				addRequestQueue(name, value);
			} else {
				EventRequestTask task = new EventRequestTask(name, value);
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
        }

    }

    /**
     * 上传eventWithNameAndValue
     * @param name
     * @param value
     */
    public static void eventWithNameAndValue(String name, String value) {
        LogUtils.i(TAG, "eventWithNameAndValue #name=" + name);
        // Both name and value must be non-empty here, while the other overloads check only the
        // name.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            LogUtils.d(TAG, "YzStatistics WARNING: Your event was not sent because the eventName or eventValue was not valid.");
        } else {
            String key = EventKey.getEventKey(name, value);
            if (!checkEventCustom(key)) {
                return;
            }
            if(requestIsProcessing(key)) {
                if(!inRequestQueue(key)) {
                    return;
                }
            }
            // Queue the event until the connect request has been sent
			if(!YzAnalyticsManager.connectSent.get()) {
				addRequestQueue(name, value);
			} else {
				// A name of sys_event_duration makes the task post to the duration endpoint, with
				// the value parsed as an integer.
				EventRequestTask task = new EventRequestTask(name, value);
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
        }

    }

    /**
     * 上传eventWithNameAndValue
     *
     * @param name
     * @param obj
     */
    public static void eventWithNameAndValue(String name, Map obj) {
        LogUtils.i(TAG, "eventWithNameAndValue #name=" + name);
        if (TextUtils.isEmpty(name)) {
            LogUtils.d(TAG, "YzStatistics WARNING: Your event was not sent because the eventName or eventValue is not valid.");
        } else {
            String key = EventKey.getEventKey(name, obj);
            if (!checkEventCustom(key)) {
                return;
            }
            if(requestIsProcessing(key)) {
                if(!inRequestQueue(key)) {
                    return;
                }
            }
            // Queue the event until the connect request has been sent
			if(!YzAnalyticsManager.connectSent.get()) {
				addRequestQueue(name, obj);
			} else {
				EventRequestTask task = new EventRequestTask(name, obj);
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
        }
    }

    /**
     * 检测自定义事件
     *
     * @return
     */
    public static boolean checkEventCustom(String key) {
        if (null == sdkConfig) {
            return true;
        } else {
            // Keys containing sysytemKey follow the heartbeat flag; every other key follows the
            // custom-event flag.
            if (key.contains("sysytemKey")) {
                return sdkConfig.IsEventHeartBeat();
            } else {
                return sdkConfig.IsEventCustom();
            }
        }
    }

    // Events
    public static boolean addRequestQueue(EventRequestTask task) {
        // Re-queues a failed task through the overload that matches its type string. An unknown
        // type returns false and nothing is queued. A level task keeps its measured duration
        // through the three-argument overload.
        String type = task.type;
        if(type.equals("0")) {
            return addRequestQueue(task.eventName);
        } else if (type.equals("string")) {
            return addRequestQueue(task.eventName, task.eventValue);
        } else if (type.equals("int")) {
            return addRequestQueue(task.eventName, task.intValue);
        } else if (type.equals("json")) {
            return addRequestQueue(task.eventName, task.objValue);
        } else if (type.equals("eventAd")) {
            return addRequestQueue(task.adType, task.adStatus);
        }else if (type.equals("eventAdWithObjValue")) {
            return addRequestQueue(task.adType, task.adStatus, task.adEventParameter);
        }else if (type.equals("eventLevel")) {
            return addRequestQueue(task.levelNum, task.levelStatus, task.duration);
        }
        return false;
    }

    public static boolean queueProcessingEvent(String k) {
        // Overwrites any earlier timestamp for k, which restarts its threshold window.
        Long now = new Date().getTime();
        requestProcessingQueue.put(k, now);
        return true;
    }

    public static boolean removeProcessingRequest(String k) {
        // Returns true only when a record existed and was removed.
        if(requestProcessingQueue.containsKey(k)) {
            requestProcessingQueue.remove(k);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否在执行请求队列中
     * @param key
     * @return
     */
    public static boolean inRequestQueue(String key) {
        if (requestQueue.containsKey(key)) {
            return true;
        }
        return false;
    }

    /**
     * 删除请求队列
     * @param key
     * @return
     */
    public static boolean removeRequestQueue(String key) {
        if(requestQueue.containsKey(key)) {
            requestQueue.remove(key);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports whether k was registered less than its threshold ago, and registers k as a side
     * effect when it is absent. Example: registered at 5,000 ms and checked at 5,800 gives 800 <
     * 1000, so true. Checked at 6,000, it gives 1000 >= 1000, so the record is removed and false
     * is returned.
     */
    public static boolean requestIsProcessing(String k) {
        if(requestProcessingQueue.containsKey(k)) {
            // If request has been in queue for too long, then re-initiate the request.
            Long requestTime = requestProcessingQueue.get(k);
            long now = new Date().getTime();
            long thresh = requestThreshold;	// Default threshold for event requests
            // The key connect gets the 30000 ms window; every other key uses requestThreshold.
            if(k.equals("connect")) {
                thresh = connectThreshold;
            } else {
                thresh = requestThreshold;
            }

            if(now - requestTime >= thresh) {
                // Too much time has passed since request, so re-initiate request
                removeProcessingRequest(k);
                // The stale record is only removed, not replaced, so the next call for k registers
                // it afresh.
                return false;
            } else {
                return true;
            }
        }
        else {
            // First sighting: k is registered now and the caller may proceed.
            queueProcessingEvent(k);
            return false;
        }
    }

    public static boolean addRequestQueue(String name, Map value) {
        // Collections.synchronizedMap locks on the map itself, so this block makes the
        // containsKey-then-put pair atomic against other threads, and the same event is stored
        // once.
        synchronized (requestQueue) {
            String key = EventKey.getEventKey(name, value);
            // If the key is already queued, the first entry is kept and false is returned; the new
            // value is not stored.
            if (requestQueue.containsKey(key)) {
                return false;
            }
            EventName eventValue = new EventName(name, value);
            requestQueue.put(key, eventValue);
            return true;
        }
    }

    public static boolean addRequestQueue(String name, String value) {
        synchronized (requestQueue) {
            String key = EventKey.getEventKey(name, value);
            if (requestQueue.containsKey(key)) {
                return false;
            }
            EventName eventValue = new EventName(name, value);
            requestQueue.put(key, eventValue);
            return true;
        }
    }

    public static boolean addRequestQueue(AdType adType, AdStatus adStatus) {
        synchronized (requestQueue) {
            String key = EventKey.getEventKey(adType, adStatus);
            if (requestQueue.containsKey(key)) {
                return false;
            }
            EventName eventValue = new EventName(adType, adStatus);
            requestQueue.put(key, eventValue);
            return true;
        }
    }

    public static boolean addRequestQueue(AdType adType, AdStatus adStatus, AdEventParameter adEventParameter) {
        synchronized (requestQueue) {
            String key = EventKey.getEventKey(adType, adStatus, adEventParameter);
            if (requestQueue.containsKey(key)) {
                return false;
            }
            EventName eventValue = new EventName(adType, adStatus, adEventParameter);
            requestQueue.put(key, eventValue);
            return true;
        }
    }

    public static boolean addRequestQueue(String name, int value) {
        synchronized (requestQueue) {
            String key = EventKey.getEventKey(name, value);
            if (requestQueue.containsKey(key)) {
                return false;
            }
            EventName eventValue = new EventName(name, value);
            requestQueue.put(key, eventValue);
            return true;
        }
    }

    public static boolean addRequestQueue(String name) {
        LogUtils.d(TAG, "addRequestQueue EventName");
        synchronized (requestQueue) {
            String key = EventKey.getEventKey(name);
            if (requestQueue.containsKey(key)) {
                return false;
            }
            EventName eventValue = new EventName(name);
            requestQueue.put(key, eventValue);
            return true;
        }
    }

    public static boolean addRequestQueue(int levelNum, LevelStatus status) {
        synchronized (requestQueue) {
            String key = EventKey.getEventKey(levelNum, status);
            if (requestQueue.containsKey(key)) {
                return false;
            }
            EventName eventValue = new EventName(levelNum, status);
            requestQueue.put(key, eventValue);
            return true;
        }
    }

    /**
     * Used by eventLevel and by failed level tasks; the duration travels in the EventName, so
     * processQueue sends it unchanged.
     */
    public static boolean addRequestQueue(int levelNum, LevelStatus status, long duration) {
        synchronized (requestQueue) {
            String key = EventKey.getEventKey(levelNum, status, duration);
            if (requestQueue.containsKey(key)) {
                return false;
            }
            EventName eventValue = new EventName(levelNum, status, duration);
            requestQueue.put(key, eventValue);
            return true;
        }
    }

    /**
     * Setting null makes every check method fall back to enabled, but initEventAdTimeTask still
     * needs a non-null config.
     */
    public static void setSdkConfig(SDKConfig config) {
        sdkConfig = config;
    }

    /**
     * 发送eventAd到服务器
     */
    public static class EventAdTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * The static parameter map of the latest upload, with ad_data added; assigned in
         * doInBackground.
         */
        public Map<String, Object> params;

        @Override
        public Boolean doInBackground(Void... args) {
            boolean success = false;
            LogUtils.d(TAG, "Event Ad Connect");
            try {
                // The Authorization value is Basic followed by the appId bytes Base64-encoded with
                // URL_SAFE and NO_WRAP, so it contains no line breaks.
                String auth = "Basic " + Base64.encodeToString(YzStatisticsUtils.appId.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
                Map<String,String> headers = new HashMap<String, String>();
                headers.put("Authorization", auth);

                String url = "http://r.analytics.example/ae/ad";
                // The map is fetched again for each upload and gets ad_data added below.
                params = YzAnalyticsManager.getStaticParams();
                JSONArray adArray = new JSONArray();
                // Copying the list fixes the set of events, so the loop and the later removeAll
                // work on the same events while new ones keep arriving.
                List<EventAdInfo> sent = new ArrayList<EventAdInfo>(timerTaskList);
                Iterator<EventAdInfo> it = sent.iterator();
                while(it.hasNext()) {
                    EventAdInfo eventAdInfo = it.next();
                    adArray.put(eventAdInfo.toJsonData());
                }
                params.put("ad_data", adArray);
                HttpConnection eventConnection = new HttpConnection();
                success = eventConnection.connect(url,params,headers);
                // On success only the events sent are removed; those added during the upload stay.
                if(success){
                    timerTaskList.removeAll(sent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return success;
        }

        @Override
        public void onPostExecute(final Boolean success) {
            LogUtils.d(TAG, "Event Ad onPostExecute " + (success ? "success" : "fail"));
            // Runs on the main thread after either outcome; events from a failed upload stay in
            // timerTaskList and go out with the next tick's batch.
            taskIsRunning = false;

        }
    }

    /**
     * 发送事件请求
     */
    public static class EventRequestTask extends AsyncTask<Void, Void, Boolean> {

        public String url;
        public String eventName;
        public String eventValue;
        public int intValue = 0;
        public int levelNum;
        public LevelStatus levelStatus;
        public AdType adType;
        public AdStatus adStatus;
        public String type;
        public int eventType = -1;	// 1: duration event, 2: custom event, -1: no event type sent
        public Map<String, Object> objValue;
        public String key;
        public long duration;
        public AdEventParameter adEventParameter;

        /**
         * Int events go to the event endpoint as custom events (eventType 2), and the value is
         * sent as a string.
         */
        public EventRequestTask(String name, int value) {
            this.eventType = 2;
            this.type = "int";
            this.key = EventKey.getEventKey(name, value);
            this.eventName = name;
            this.url = "http://r.analytics.example/ae/event";
            this.intValue = value;
        }


        public EventRequestTask(String name, String value) {
            // An exact name match selects the duration endpoint; doInBackground then sends only
            // the parsed duration and the session id.
            if(name.equals("sys_event_duration")) {
                this.eventType = 1;
                this.url = "http://r.analytics.example/ae/duration";
            } else {
                this.eventType = 2;
                this.url = "http://r.analytics.example/ae/event";
            }
            this.type = "string";
            this.key = EventKey.getEventKey(name, value);
            this.eventName = name;
            this.eventValue = value;

        }


        public EventRequestTask(String name, Map value) {
            this.eventType = 2;
            this.type = "json";
            this.key = EventKey.getEventKey(name, value);
            this.eventName = name;
            this.objValue = value;
            this.url = "http://r.analytics.example/ae/event";
        }


        public EventRequestTask(String name) {
            this.eventType = 2;
            this.type = "0";
            this.key = EventKey.getEventKey(name);
            this.url = "http://r.analytics.example/ae/event";
            this.eventName = name;
        }

        /**
         * eventType stays -1, so no event_type or event_value_type is sent, and the key leaves out
         * the duration.
         */
        public EventRequestTask(int levelNum, LevelStatus levelStatus, long duration) {
            this.type = "eventLevel";
            this.key = EventKey.getEventKey(levelNum, levelStatus);
            this.levelNum = levelNum;
            this.levelStatus = levelStatus;
            this.url = "http://r.analytics.example/ae/glevel";
            this.duration = duration;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // Stays empty when eventName is null, as it is for level tasks, so no event_key is
            // added.
            String nameValue = "";
            Map<String, Object> data;
            try {
                if(eventName != null) {
                    nameValue = eventName;
                }

                data = YzAnalyticsManager.getStaticParams();
            }
            catch (Exception ex) {
                ex.printStackTrace();
                // Returning false here still triggers the re-queue in onPostExecute.
                return false;
            }
            try {
                if(eventType == 1) {
                    // A value that is not a decimal integer throws here; the outer catch turns
                    // that into a failure.
                    data.put("duration", Integer.parseInt(eventValue));
                    data.put("session_id", YzStatisticsUtils.sessionId);
                }
                else {
                    if(!YzStatisticsUtils.isNullOrEmpty(nameValue)) {
                        data.put("event_key", nameValue);
                    }
                    // The int is used only when no string value is set; the int constructor leaves
                    // eventValue null.
                    if(eventValue == null && type.equals("int")) {
                        data.put("event_value", Integer.toString(intValue));
                    }
                    // Later puts overwrite event_value, so a map value wins over a string value,
                    // which wins over the int.
                    if(eventValue != null) {
                        data.put("event_value", eventValue);
                    }
                    if (objValue != null) {
                        data.put("event_value", objValue);
                    }
                    if (type.contains("eventAd")) {
                        data.put("event_ad", adEventParameter.toString());
                    }
                    // Compared by reference; this matches because the constructor assigns the same
                    // string literal, and Java interns literals.
                    if (type == "eventLevel") {
                        data.put("level_id", levelNum);
                        data.put("status", levelStatus.key);
                        // Duration is sent only for FAIL and SUCCESS; START and any other status
                        // send none.
                        if (levelStatus == LevelStatus.FAIL || levelStatus == LevelStatus.SUCCESS) {
                            data.put("duration", duration);
                        }
                    }
                    // Of the constructors here, only the level one leaves eventType at -1, so
                    // level tasks skip both fields.
                    if(eventType > -1) {
                        data.put("event_value_type", YzStatisticsUtils.getCodeByValueType(type));
                        data.put("event_type", eventType);
                    }
                }

                String auth = "Basic " + Base64.encodeToString(YzStatisticsUtils.appId.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
                Map<String,String> headers = new HashMap<String, String>();
                headers.put("Authorization", auth);

                HttpConnection requestConnection = new HttpConnection();
                // Returns what HttpConnection.connect reports, which decides between clearing and
                // re-queueing in onPostExecute.
                return requestConnection.connect(url, data, headers);
            }
            catch (Exception ex) {
                // Any exception while building or sending ends as false, so onPostExecute
                // re-queues the event.
                return false;
            }

        }

        @Override
        public void onPostExecute(final Boolean success) {
            // On success, both the queued entry and the in-flight record are dropped, so an
            // identical event can be sent again at once instead of waiting out requestThreshold.
            if(success) {
                removeRequestQueue(key);
                removeProcessingRequest(key);
            }
            else {
                // On failure the event goes back on requestQueue and waits for the next
                // processQueue call; if its key is already queued, the existing entry is kept.
                addRequestQueue(this);
            }

        }
    }
}
