/*
 * Checks AppActivity's launch, ad callbacks, permission handling and lifecycle forwarding under
 * Robolectric. Results are read back from ShadowLog: messages under AdSdk.TAG tell what the ad SDK
 * was asked, and messages under the bridge's tag are the scripts given to the game. The static
 * state in AppActivity, SdkCore and AdSdk outlives a test, so setUp resets it before each one.
 * Most tests launch through launch(), which clears the log, so launch-time messages do not count.
 */
package com.torviza.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import ads.platform.api.AdSdk;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdk.core.base.SdkCore;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Resets shared static state. firstPermissionGrant goes back to true, the engine type to
     * cocos, which makes video results reach the game, the ad callback to null, which
     * launchNotAsTaskRootSkipsAdSdk checks, and the log is emptied.
     */
    @Before
    public void setUp() {
        AppActivity.firstPermissionGrant = true;
        SdkCore.config.engineType = "cocos";
        AdSdk.adCallback = null;
        ShadowLog.clear();
    }

    /**
     * Returns the messages logged under the tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> scripts() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /**
     * setup() runs create, start and resume. The log is cleared after it, so assertions see only
     * what the test itself causes.
     */
    private static AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowLog.clear();
        return activity;
    }

    @Test
    public void launchBuildsGlViewAndSetsUpAdSdk() {
        // Built directly rather than through launch() so that the launch-time log is kept for the
        // check at the end.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(view instanceof Cocos2dxGLSurfaceView);
        Object chooser = ReflectionHelpers.getField(view, "mEGLConfigChooser");
        List<Integer> sizes = new ArrayList<>();
        for (String name : new String[]{"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"}) {
            sizes.add(ReflectionHelpers.<Integer>getField(chooser, name));
        }
        // The chooser asks for 5, 6 and 5 red, green and blue bits, no alpha, a 16-bit depth
        // buffer and an 8-bit stencil buffer.
        assertEquals(Arrays.asList(5, 6, 5, 0, 16, 8), sizes);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertSame(activity, activity.glActivity);
        assertSame(activity.adListener, AdSdk.adCallback);
        assertSame(activity.interstitialListener, AdSdk.interstitialCallback);
        assertSame(activity.rewardListener, AdSdk.rewardCallback);
        assertSame(activity.bannerListener, AdSdk.bannerCallback);
        // The exact order, with fullScreen logged twice, is what a plain launch gives.
        assertEquals(Arrays.asList("isLog false", "init AppActivity", "fullScreen AppActivity",
                "fullScreen AppActivity", "doResume"), logs(AdSdk.TAG));
        // Without the phone permission the ad SDK asks for it with request 100.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void launchNotAsTaskRootSkipsAdSdk() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // Must be set before create(), since the task-root case is decided there.
        shadowOf(controller.get()).setIsTaskRoot(false);
        // Only create() runs, yet glActivity is still set, while the ad SDK gets no callback and
        // no log entry.
        AppActivity activity = controller.create().get();

        assertSame(activity, activity.glActivity);
        assertNull(AdSdk.adCallback);
        assertTrue(logs(AdSdk.TAG).isEmpty());
    }

    @Test
    public void videoResultReachesGame() {
        AppActivity activity = launch();

        // Only the "Video" type counts. A failure sends code 1 with the first argument and a
        // success sends code 2 with the second argument. The "Banner" success gives no script.
        activity.adListener.onAdFailed("Video");
        activity.adListener.onAdSuccess("Video", "reward");
        activity.adListener.onAdSuccess("Banner", "reward");

        assertEquals(Arrays.asList("cc.NativeCallBack.videoCallBack(1,'Video')",
                "cc.NativeCallBack.videoCallBack(2,'reward')"), scripts());
    }

    @Test
    public void videoResultIsOnlyLoggedForOtherEngines() {
        AppActivity activity = launch();

        // The engine type is read on each callback, so switching it between calls takes effect at
        // once. Neither engine gets a script.
        for (String engine : new String[]{"unity", "laya"}) {
            SdkCore.config.engineType = engine;
            activity.adListener.onAdFailed("Video");
            activity.adListener.onAdSuccess("Video", "reward");
        }

        assertTrue(scripts().isEmpty());
    }

    @Test
    public void sdkEventReachesGame() {
        AppActivity activity = launch();

        // Only the message reaches the game, and the event type is dropped.
        activity.adListener.onEvent("close", "ad closed");

        assertEquals(Arrays.asList("cc.NativeCallBack.sendEvent('ad closed')"), scripts());
    }

    @Test
    public void permissionGrantedOncePerProcess() {
        AppActivity activity = launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
        int[] granted = {PackageManager.PERMISSION_GRANTED};

        // The first result sends 'permissions success' and asks the ad SDK for doApplication with
        // the package name.
        activity.onRequestPermissionsResult(100, permissions, granted);
        // The second identical result adds nothing, although setUp made firstPermissionGrant true.
        activity.onRequestPermissionsResult(100, permissions, granted);

        assertEquals(Arrays.asList("cc.NativeCallBack.sendEvent('permissions success')"), scripts());
        assertEquals(Arrays.asList("doApplication com.torviza.oppo"), logs(AdSdk.TAG));
    }

    @Test
    public void permissionRefusedOrOtherRequest() {
        AppActivity activity = launch();
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};

        // A denied result sends 'permissions error' and leaves firstPermissionGrant as it was.
        activity.onRequestPermissionsResult(100, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Any request code other than 100 is ignored, even with the permission granted.
        activity.onRequestPermissionsResult(7, permissions, new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(Arrays.asList("cc.NativeCallBack.sendEvent('permissions error')"), scripts());
        assertTrue(logs(AdSdk.TAG).isEmpty());
        assertTrue(AppActivity.firstPermissionGrant);
    }

    @Test
    public void lifecycleReachesAdSdk() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLog.clear();

        // This sequence yields exactly four ad SDK messages, in order, and stop logs no message of
        // its own.
        controller.pause().stop().restart().start().resume();

        assertEquals(Arrays.asList("doPause", "doRestart", "fullScreen AppActivity", "doResume"), logs(AdSdk.TAG));
    }
}
