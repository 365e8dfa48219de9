// Stand-in for the ad SDK's manager (ad services are not rebuilt): the settings that it hands to its
// plug-ins.
package sdk.common.manager;

public class SdkManager {

    public static final SdkConfig sdkConfig = new SdkConfig();

    public static class SdkConfig {
        public String yzId;
        public String channel;
        public String adName;
    }
}
