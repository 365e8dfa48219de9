// Stand-in for the ad SDK's entry (ad services are not rebuilt): it keeps the callbacks that init hands
// it, logs each call, and asks for the phone permission with request 100 when it is missing.
package ads.platform.api;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import sdk.core.base.SdkCore;
import sdk.core.callback.AdCallback;
import sdk.core.callback.BannerCallback;
import sdk.core.callback.InterstitialCallback;
import sdk.core.callback.RewardCallback;
import sdk.core.log.Logger;

public class AdSdk {

    public static final String TAG = "AdSdk";

    public static AdCallback adCallback;
    public static InterstitialCallback interstitialCallback;
    public static RewardCallback rewardCallback;
    public static BannerCallback bannerCallback;

    public static void isLog(boolean isLog) {
        Logger.log(TAG, "isLog " + isLog);
    }

    public static void init(Activity activity, AdCallback ad, InterstitialCallback interstitial,
                            RewardCallback reward, BannerCallback banner) {
        adCallback = ad;
        interstitialCallback = interstitial;
        rewardCallback = reward;
        bannerCallback = banner;
        Logger.log(TAG, "init " + activity.getClass().getSimpleName());
        if (!SdkCore.hasPermissions(activity)) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
        }
    }

    public static void fullScreen(Activity activity) {
        Logger.log(TAG, "fullScreen " + activity.getClass().getSimpleName());
    }

    public static void doPause() {
        Logger.log(TAG, "doPause");
    }

    public static void doRestart() {
        Logger.log(TAG, "doRestart");
    }

    public static void doResume() {
        Logger.log(TAG, "doResume");
    }

    public static void doApplication(Application application) {
        Logger.log(TAG, "doApplication " + application.getPackageName());
    }
}
