// Stand-in for the ad SDK's InterstitialCallback (ad services are not rebuilt): the app calls none of its members.
package sdk.core.callback;

public interface InterstitialCallback {
}
