// Stand-in for the ad SDK's plug-in interface (ad services are not rebuilt): what a plug-in such as
// YzAnalytics answers.
package sdk.common.platform;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.velsavex.configs.AdEventParameter;
import com.velsavex.configs.LevelStatus;
import com.velsavex.configs.YouZhiAdType;
import com.velsavex.configs.YouzhiAdStatus;

import java.util.Map;

public interface PlatformHandler {

    void doApplication(Context application);

    void doAttachBaseContext(Context base);

    void init(Context context, EventCallback callBackEvent);

    void doStart();

    void doRestart();

    void doResume();

    void doPause();

    void doStop();

    void doNewIntent(Intent intent);

    void doDestroy();

    void doOnLowMemory();

    void doOnTrimMemory();

    void doOnConfigurationChanged(Configuration newConfig);

    void doOnTerminate();

    void doOnEventObject(String key, Map value);

    void eventLevel(int eventType, LevelStatus levelStatus);

    void eventAd(YouZhiAdType youZhiAdType, YouzhiAdStatus youzhiAdStatus);

    void eventAdWithObj(YouZhiAdType youZhiAdType, YouzhiAdStatus youzhiAdStatus, AdEventParameter eventObj);
}
