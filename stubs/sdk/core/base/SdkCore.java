// Stand-in for the ad SDK's core (ad services are not rebuilt): the engine setting and the permission
// state of the activity.
package sdk.core.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class SdkCore {

    public static final Config config = new Config();

    public static class Config {
        public String engineType = "cocos";
    }

    public static boolean hasPermissions(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
