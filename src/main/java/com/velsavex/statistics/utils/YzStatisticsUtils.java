/*
 * Holds process-wide analytics state in static fields and offers helpers around it. One of the two
 * init methods must run first: it builds the SharedPreferences-backed DataStore and SDKConfig, and
 * createSessionId then either resumes the stored session or starts a new one. The other helpers
 * check permissions, compute retry delays, sign request fields with HMAC-SHA256, run work on the
 * main thread or on a lazily created background thread, read assets and make ids.
 */
package com.velsavex.statistics.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.velsavex.statistics.config.SDKConfig;
import com.velsavex.statistics.model.AdvertiserInfo;
import com.velsavex.statistics.store.DataStore;
import com.velsavex.statistics.store.SharedPrefsStore;
import com.velsavex.statistics.utils.threading.IThreading;
import com.velsavex.statistics.utils.threading.YzStatisticsHandlerThread;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class YzStatisticsUtils {
    public static Context context;
    public static String oaid;
    public static String imei;
    /**
     * The session start is in seconds since the epoch, not milliseconds.
     */
    public static long startTime;
    public static String sessionId;
    public static String TAG = "YzStatisticsUtils";
    public static String appId;
    public static SDKConfig sdkConfig;
    public static DataStore dataStore;
    public static boolean isInit = false;
    public static boolean isContinueLaunch = false;
    public static String country;
    public static String channel;
    public static int initCode = -1;
    public static AdvertiserInfo googleAdInfoObject;
    public static IThreading async ;
    /**
     * Returns false for a null context. From Android 6 it calls Context.checkSelfPermission by
     * reflection and treats any exception as not granted. Earlier versions ask PackageManager
     * about this package.
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        if (context == null) {
            return result;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int rest = (int) method.invoke(context, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception exception) {
                result = false;
            }
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }
    public static <T> T[] concat(T[] a, T[] b){
        final int alen = a.length;
        final int blen = b.length;
        final T[] result = (T[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), alen + blen);
        System.arraycopy(a, 0, result, 0, alen);
        System.arraycopy(b, 0, result, alen, blen);
        return result;
    }
    public static long getDelayForRetry(int attempt)
    {
        // random delay up to the squared attempt count, capped at 3600
        double maxDelay = Math.min(3600.0, Math.pow(attempt, 2.0));
        // Attempt 3 gives a delay from 0 to 9, attempt 70 is capped at 0 to 3600, and attempt 0
        // always gives 0.
        return Math.round(Math.random() * maxDelay);
    }
    public static void createSessionId()
    {
        long appExitTime = dataStore.getLong("yzReporAppExitTimeKey",0);
        long nowTime = System.currentTimeMillis() / 1000;
        LogUtils.d(TAG,"appExitTime=" + appExitTime + ":nowTime= " + nowTime);
        LogUtils.d(TAG,"距离上次打开应用超过间隔:"+ (nowTime - appExitTime) + "秒");
        // Both times are in seconds. A missing exit time defaults to 0, which makes the gap huge,
        // so a new session starts. With a continue window of 30 and a gap of 20, the stored
        // session id and start time are reused.
        if((nowTime - appExitTime) <= sdkConfig.getSessionContinueSeconds())
        {
            // Resumed values come straight from storage and are null or 0 if they were never
            // saved.
            sessionId = dataStore.getString("yzReporAppSessionIdKey",null);
            startTime = dataStore.getLong("yzReporFirstLaunchTimeKey",0);
            isContinueLaunch = true;
        }
        else
        {
            isContinueLaunch = false;
            sessionId = YzStatisticsUtils.getUUID();
            dataStore.putString("yzReporAppSessionIdKey",sessionId);
            startTime = nowTime;
            dataStore.putLong("yzReporFirstLaunchTimeKey",nowTime);
        }
    }
    public static void init(Context con)
    {
        // isInit is set before the appId and channel checks. A call made before those statics are
        // assigned therefore sets up storage but never creates a session, and every later init
        // call returns at once.
        if(isInit)
            return;
        isInit = true;
        context = con;
        dataStore = new SharedPrefsStore(con);
        sdkConfig = new SDKConfig(dataStore);
        if(sdkConfig.getUserConfig() != null)
        {
            LogUtils.d(TAG,"获取到本地缓存的配置：" + sdkConfig.getUserConfig().toString());
        }
        if(isNullOrEmpty(appId))
        {
            LogUtils.e(TAG,"appId is null !!!");
        }
        else if(isNullOrEmpty(channel))
        {
            LogUtils.e(TAG,"channel is null !!!");
        }
        else
        {
            createSessionId();
        }
    }
    /**
     * This shares isInit with the one-argument init, so whichever runs first wins. This version
     * assigns appId and channel itself and always creates a session.
     */
    public static void init(Context con,String appid, String channel_id)
    {
        if(isInit)
            return;
        isInit = true;
        context = con;
        appId = appid;
        channel = channel_id;
        dataStore = new SharedPrefsStore(con);
        sdkConfig = new SDKConfig(dataStore);
        createSessionId();
    }
    public static int getCodeByValueType(String valueType)
    {
        // Matching is case-sensitive: null or empty gives -1, int gives 1, string gives 2, json
        // gives 3, and any other text gives 0.
        if(isNullOrEmpty(valueType))
            return -1;
        if(valueType.equals("int"))
        {
            return 1;
        }
        else if(valueType.equals("string"))
        {
            return 2;
        }
        else if(valueType.equals("json"))
        {
            return 3;
        }
        else
        {
            return 0;
        }
    }
    public static void runOnMainThread(Runnable runnable)
    {
        // The runnable is posted even when the caller is already on the main thread, so it always
        // runs later, never inline.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(runnable);
    }
    public static void runAsync(Runnable runnable) {
        // The background thread is created on the first call and reused for every later one.
        if (async == null) {
            YzStatisticsHandlerThread thread = new YzStatisticsHandlerThread("YzStSDKThread");
            thread.start();
            async = thread;
        }
        async.post(runnable);
    }
    public static String getHMACSignature(Map<String,String> map , String sign_secret) {
            String result = "";
            String dot = ".";
            String data = "";
            // The signed text is bundle_id, platform, session_id, app_id, sdk_version and sent_at
            // joined with dots in that order. A missing key adds the text null.
            data += map.get("bundle_id");
            data += dot;
            data += map.get("platform");
            data += dot;
            data += map.get("session_id");
            data += dot;
            data += map.get("app_id");
            data += dot;
            data += map.get("sdk_version");
            data += dot;
            data += map.get("sent_at");
            try {
                Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
                SecretKeySpec secret_key = new SecretKeySpec(sign_secret.getBytes(), "HmacSHA256");
                sha256_HMAC.init(secret_key);
                // Base64.DEFAULT wraps lines, so the signature ends with a newline. If the
                // algorithm or key is rejected, an empty string is returned.
                result = Base64.encodeToString(sha256_HMAC.doFinal(data.getBytes()),Base64.DEFAULT);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }
            return result;
    }
    public static String join(String[] array, String del)  {

        // 创建StringBuilder对象
        StringBuilder sb = new StringBuilder();

        // Delimiters go only between elements: [a, b, c] with ',' gives a,b,c, and an empty array
        // gives an empty string.
        for (int i = 0; i < array.length; i++) {
            sb.append(array[i]); // 添加元素

            // 添加分隔符
            if (i != array.length - 1) {
                sb.append(del);
            }
        }
        return sb.toString();
    }
    public static Boolean isNullOrEmpty(String value)
    {
        if((value == null)||(value.length()==0))
            return true;
        return false;
    }
    public static String getFromAssets(Context context, String fileName) {
        InputStream in = null;
        String result = null;
        // Decodes with the platform default charset. On an IOException the method returns null,
        // and the stream is still closed in finally.
        try {
            in = context.getResources().getAssets().open(fileName);
            //获取文件的字节数
            int length = in.available();
            //创建byte数组
            byte[] buffer = new byte[length];
            //将文件中的数据读到byte数组中
            in.read(buffer);
            result = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return result;
    }
    public static String getUUID() {
        UUID uuid = UUID.randomUUID();
        // Removing the hyphens leaves 32 hex characters.
        return uuid.toString().replaceAll("-", "");
    }

}
