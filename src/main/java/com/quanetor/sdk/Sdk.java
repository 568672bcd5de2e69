/*
 * Entry point the activity uses for the SDK layer. initContext hands the activity to PlatformUtil
 * and creates the SDK class through SdkManager; getInstance returns that manager, whose forwarders
 * the activity calls.
 */
package com.quanetor.sdk;

import android.app.Activity;

import com.quanetor.sdklib.PlatformUtil;
import com.quanetor.sdklib.SdkManager;

public class Sdk {

	/** 初始化SDK上下文，params 预留给渠道参数 */
	public static void initContext(Activity activity, Class<?> clazz, Object params) {
		PlatformUtil.Init(activity);
		SdkManager.CreateSdk(activity, clazz);
	}

	public static SdkManager getInstance() {
		return SdkManager.getInstence();
	}
}
