// Stand-in for the ad SDK's log helper (ad services are not rebuilt): writes to the Android log.
package sdk.common.utils;

import android.util.Log;

public class LogHelper {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
