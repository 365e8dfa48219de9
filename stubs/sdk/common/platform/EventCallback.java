// Stand-in for the ad SDK's plug-in event callback (ad services are not rebuilt): no member is called.
package sdk.common.platform;

public interface EventCallback {
}
