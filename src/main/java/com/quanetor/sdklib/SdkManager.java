/*
 * Keeps one process-wide manager that builds one BaseSdk subclass by reflection and forwards game
 * calls and activity events to it. CreateSdk must be called first, and only the first call's
 * activity and class take effect. Each forwarder does nothing when creation failed and sdk is
 * null. The static getters log and return null before creation, and the static property readers
 * return null then.
 */
package com.quanetor.sdklib;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Constructor;

/**
 * ClassName: SdkManager <br/>
 * Function: SDK 管理类. <br/>
 */
public class SdkManager {
	private static final String TAG = "SdkManage";

	private static BaseSdk sdk = null;
	private static Activity activity = null;

	private static SdkManager sdkManager = null;

	/** 私有的构造函数 **/
	private SdkManager(Activity act,Class<?> clazz)  {
		// The activity is stored even when it is null, before the checks below.
		activity = act;
		if (activity != null && clazz != null) {
			Constructor<?> constructor;
			try {
				// Requires a public constructor taking exactly one Activity. A missing
				// constructor, an exception inside it or a failed cast is only logged, and sdk
				// stays null.
				constructor = clazz.getConstructor(Activity.class);
				sdk = (BaseSdk) constructor.newInstance(activity);
			} catch (Exception e) {
				Log.e(TAG, "create sdk fail ,sdk name is :" + clazz.getName());
				e.printStackTrace();
			}
		} else {
			Log.e(TAG, "activity or class is null when call CreateSdk method");
		}
	}

	/** SDK Info 获取SDK信息 */
	public void SDKInfo(String message) {
		// This null check, repeated in every forwarder, turns calls into no-ops when no SDK object
		// was created.
		if (sdk != null) {
			sdk.SDKInfo(message);
		}
	}

	/** 登录 */
	public void SDKLogin(String message) {
		if (sdk != null) {
			sdk.SDKLogin(message);
		}
	}

	/** 注销 */
	public void SDKLogout(String message) {
		if (sdk != null) {
			sdk.SDKLogout(message);
		}
	}

	/** 充值 */
	public void SDKPay(String message) {
		if (sdk != null) {
			sdk.SDKPay(message);
		}
	}

	/** 上传用户信息角色信息 */
	public void SDKUploadRoleInfo(String message) {
		if (sdk != null) {
			sdk.SDKUploadRoleInfo(message);
		}
	}

	/** 自定义通用接口，用于应对不同渠道特殊调用自定义方法 */
	public void SDKCommonHandle(String message) {
		if (sdk != null) {
			sdk.SDKCommonHandle(message);
		}
	}

	/** 返回退出提示框 */
	public void SDKExitGameDlg() {
		if (sdk != null) {
			sdk.SDKExitGameDlg();
		}
	}

	public void onCreate() {
		if (sdk != null) {
			sdk.onCreate();
		}
	}

	public void onStart() {
		if (sdk != null) {
			sdk.onStart();
		}
	}

	public void onStop() {
		if (sdk != null) {
			sdk.onStop();
		}
	}

	public void onDestroy() {
		if (sdk != null) {
			sdk.onDestroy();
		}
	}

	public void onRestart() {
		if (sdk != null) {
			sdk.onRestart();
		}
	}

	public void onResume() {
		if (sdk != null) {
			sdk.onResume();
		}
	}

	public void onPause() {
		if (sdk != null) {
			sdk.onPause();
		}
	}

	public void onNewIntent(Intent intent) {
		if (sdk != null) {
			sdk.onNewIntent(intent);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (sdk != null) {
			sdk.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onBackPressed() {
		if (sdk != null) {
			sdk.onBackPressed();
		}
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (sdk != null) {
			sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	public static SdkManager CreateSdk(Activity activity, Class<?> clazz) {
		// Later calls return the existing manager and ignore their arguments, so a different
		// activity or class passed afterwards has no effect.
		if (sdkManager == null) {
			sdkManager = new SdkManager(activity, clazz);
		}

		return sdkManager;
	}

	/**
	 * Returns null, after logging, when CreateSdk has not run.
	 */
	public static SdkManager getInstence() {
		if (sdkManager == null) {
			Log.e(TAG, "SdkManager not init");
		}
		return sdkManager;
	}

	/**
	 * Returns null, after logging, when CreateSdk was never called or the reflective construction
	 * failed.
	 */
	public static BaseSdk GetSdk() {
		if (sdk == null) {
			Log.e(TAG, "Sdk not create");
		}
		return sdk;
	}
	/**
	 * 获取属性值
	 * 
	 * @param proName 属性名字
	 * @return 属性值对象
	 */
	public static Object GetPropertie(String proName) {
		// These two static readers return null when no SDK object exists.
		return sdk == null ? null : sdk.GetPropertie(proName);
	}

	public static String GetPropertieStr(String proName) {
		return sdk == null ? null : sdk.GetPropertieStr(proName);
	}
}
