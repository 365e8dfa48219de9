package com.velsavex.configs;

/**
 * Event types and messages that the app hands to the game through AdCallback.onEvent.
 */
public class AdEventConfig {

    /**
     * The game gets this text through sendEvent, e.g. cc.NativeCallBack.sendEvent('permissions
     * success').
     */
    public static final String permissions_success = "permissions success";
    public static final String permissions_error = "permissions error";

    /**
     * The event types of the same two events.
     */
    public static class key {
        public static final String permissions_success = "permissions_success";
        public static final String permissions_error = "permissions_error";
    }
}
