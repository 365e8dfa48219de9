// Stand-in for the ad SDK's RewardCallback (ad services are not rebuilt): the app calls none of its members.
package sdk.core.callback;

public interface RewardCallback {
}
