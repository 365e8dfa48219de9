/*
 * Hosts a Cocos2d-x game and connects an ad SDK to it. onCreate stores the activity in glActivity
 * and, only when it is the task root, hands the four listeners to AdSdk.init. After that, pause,
 * restart and resume are forwarded to AdSdk. Ad results and SDK events reach the ad listener and
 * are replayed on the GL thread as JavaScript calls into cc.NativeCallBack through
 * Cocos2dxJavascriptJavaBridge.evalString.
 */
package com.torviza.oppo;

import ads.platform.api.AdSdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import sdk.core.log.Logger;
import sdk.core.base.SdkCore;
import sdk.core.callback.AdCallback;
import sdk.core.callback.BannerCallback;
import sdk.core.callback.InterstitialCallback;
import sdk.core.callback.RewardCallback;

import com.velsavex.configs.AdEventConfig;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {

	/**
	 * This is static, so it outlives a recreated activity. The success event and
	 * AdSdk.doApplication run at most once per process, however many later grants arrive.
	 */
	public static boolean firstPermissionGrant = true;

	/**
	 * Each handler posts to glActivity's GL thread before running script. If glActivity is still
	 * null, the NullPointerException is caught and printed, and that callback is lost.
	 */
	public AdCallback adListener = new AdCallback(){

		@Override
		public void onAdFailed(final String type)
		{
			try {
				glActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						// Only video results are forwarded, and only the cocos engine gets a
						// script call; unity and laya are just logged. A failure calls
						// videoCallBack with 1 and the ad type string.
						if(type.equals("Video"))
						{
							switch (SdkCore.config.engineType)
							{
								case "cocos"://cocos 平台
								{
									Logger.log("JNIHelper","<<<<<:cocos 平台广告播失败回调");
									Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallBack.videoCallBack(1,'" + type + "')");
								}
								break;
								case "unity":
									Logger.log("JNIHelper","<<<<<:unity 平台广告播失败回调");
									break;
								case "laya":
									Logger.log("JNIHelper","<<<<<:laya 平台广告播失败回调");
									break;
								default:
									Logger.log("JNIHelper","<<<<<:没有该平台");
							}
						}
					}
				});
			}

			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onAdSuccess(final String type, String callbackValue)
		{
			try
			{
				glActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						// This follows the same routing as onAdFailed, but sends 2 and the SDK's
						// callbackValue instead of the type.
						if(type.equals("Video"))
						{
							switch (SdkCore.config.engineType)
							{
								case "cocos"://cocos 平台
								{
									Logger.log("JNIHelper","<<<<<:cocos 平台广告播放成功回调");
									Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallBack.videoCallBack(2,'" + callbackValue + "')");
								}
								break;
								case "unity":
									Logger.log("JNIHelper","<<<<<:unity 平台广告播放成功回调");
									break;
								case "laya":
									Logger.log("JNIHelper","<<<<<:laya 平台广告播放成功回调");
									break;
								default:
									Logger.log("JNIHelper","<<<<<:没有该平台");
							}
						}
					}
				});
			}

			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onEvent(final String type, final String message){
			super.onEvent(type, message);
			Logger.log("VivoAd",message);
			try
			{
				glActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						// Every event reaches script, whatever its type or engine, but only the
						// message is passed on, not the type.
						Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallBack.sendEvent('"+message+"')");
					}
				});
			}

			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};
	/**
	 * The reward, banner and interstitial listeners add nothing to their base classes; they are
	 * only handed to AdSdk.init.
	 */
	public RewardCallback rewardListener = new RewardCallback(){
	};

	public BannerCallback bannerListener = new BannerCallback(){
	};

	public InterstitialCallback interstitialListener = new InterstitialCallback(){
	};

	public Cocos2dxActivity glActivity = null;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		glActivity = this;
			// 全面屏适配
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// On Android 9 and newer this lets the window draw into the short-edge display cutout.
			// It runs even when the SDK setup below is skipped.
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}
		// When this activity is not the root of its task, for example a second instance started on
		// top of an existing one, the ad SDK is not initialized.
		if (!isTaskRoot()) {
			return;
		}
		AdSdk.isLog(false);
		AdSdk.init(this, adListener,interstitialListener,rewardListener,bannerListener);
		AdSdk.fullScreen(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		AdSdk.doPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only request code 100 is handled. The outcome comes from SdkCore.hasPermissions, not
		// from grantResults. A denial event is sent on every failed result, not only the first.
		if(requestCode==100) {
			if(SdkCore.hasPermissions(this)) {
				if(firstPermissionGrant){
					adListener.onEvent(AdEventConfig.key.permissions_success,AdEventConfig.permissions_success);
					AdSdk.doApplication(getApplication());
					firstPermissionGrant=false;
				}
			}
			else{
				adListener.onEvent(AdEventConfig.key.permissions_error,AdEventConfig.permissions_error);
			}
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
		AdSdk.doRestart();
	}


	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		AdSdk.fullScreen(this);
		AdSdk.doResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}


	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// The channels are red 5, green 6 and blue 5, with no alpha, a 16-bit depth buffer and an
		// 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}


}
