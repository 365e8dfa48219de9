// Stand-in for the ad SDK's logger (ad services are not rebuilt): writes to the Android log.
package sdk.core.log;

import android.util.Log;

public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
