// Stand-in for the ad SDK's ad callback (ad services are not rebuilt).
package sdk.core.callback;

public class AdCallback {

    public void onAdFailed(String type) {
    }

    public void onAdSuccess(String type, String callbackValue) {
    }

    public void onEvent(String type, String message) {
    }
}
