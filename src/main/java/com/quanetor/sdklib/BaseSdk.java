/*
 * Base class for SDK adapters. All game-action and lifecycle hooks are empty, so a subclass
 * overrides only what it needs. The constructor stores the activity and fills a key/value property
 * map from PlatformUtil: device info, app details and manifest meta-data. Both the activity and
 * the map are static, so every instance shares them and each new instance overwrites the stored
 * activity and those entries. The getters read that map, and SetPropertie adds or replaces
 * entries.
 */
package com.quanetor.sdklib;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * ClassName: BaseSdk <br/>
 * Function: SDK参数定义. <br/>
 */
public abstract class BaseSdk {
	// 上架相关信息
	public static final String DEVICE_MODEL = "DEVICE_MODEL";
	public static final String DEVICE_ID = "DEVICE_ID";
	public static final String DEVICE_IMSI = "DEVICE_IMSI";
	public static final String MAC_ADDRESS = "MAC_ADDRESS";
	public static final String APP_VERSION = "APP_VERSION";
	public static final String APP_NAME = "APP_NAME";
	public static final String PACKAGE_NAME = "PACKAGE_NAME";
	/**
	 * The DEV_* keys are used both as property-map keys and as the meta-data names the constructor
	 * reads.
	 */
	public static final String DEV_APP_ID = "DEV_APP_ID";
	public static final String DEV_APP_KEY = "DEV_APP_KEY";
	public static final String DEV_CHANNEL_ID = "DEV_CHANNEL_ID";
	public static final String DEV_SDK_VERSION = "DEV_SDK_VERSION";
	public static final String DEV_SDK_TYPE = "DEV_SDK_TYPE";
	public static final String DEV_SDK_NAME = "DEV_SDK_NAME";

	public static final String PHP_MANAGER_URL = "PHP_MANAGER_URL";
	/**
	 * Of the PHP_* keys, only PHP_MANAGER_URL is filled by the constructor; the others start unset
	 * until SetPropertie stores them.
	 */
	public static final String PHP_USER_LOGIN_URL = "PHP_USER_LOGIN_URL";
	public static final String PHP_ORDER_URL = "PHP_ORDER_URL";
	public static final String PHP_NOTIFY_URL = "PHP_NOTIFY_URL";
	public static final String PHP_USER_INFO_URL  ="PHP_USER_INFO_URL";

	// 图片路径配置
	public static final String START_IMAGE_PATH = "START_IMAGE_PATH";
	/**
	 * The constructor fills none of the image-path keys, so GetPropertie returns null for them
	 * until they are set.
	 */
	public static final String LOGO_IMAGE_PATH = "LOGO_IMAGE_PATH";
	public static final String LOGIN_IMAGE_PATH = "LOGIN_IMAGE_PATH";
	public static final String USER_CENTER_IMAGE_PATH = "USER_CENTER_IMAGE_PATH";

	/**
	 * Static and shared by every instance; it is null until a constructor runs.
	 */
	private static Activity activity = null;
	private static final String TAG = "BaseSdk";

	/**
	 * A single map for the whole process, keyed by the constants above. The constructor fills it,
	 * and SetPropertie can add to it or overwrite entries.
	 */
	private static Map<String, Object> properties = new HashMap<String, Object>();

	/**
	 * SdkManager creates subclasses through a public constructor that takes only an Activity, so a
	 * subclass must provide that constructor and pass appnameID up to this one.
	 */
	public BaseSdk(Activity act,int appnameID) {
		activity = act;
		Log.e("HLS-----","Activity  002--"+activity.toString());
		properties.put(DEVICE_MODEL, android.os.Build.MODEL);
		properties.put(DEVICE_ID, PlatformUtil.GetDeviceId());
		properties.put(DEVICE_IMSI, PlatformUtil.GetImsi());
		properties.put(MAC_ADDRESS, PlatformUtil.GetMacAddress());
		properties.put(APP_VERSION, PlatformUtil.GetAppVersion());
		properties.put(APP_NAME, PlatformUtil.GetResStringInfo(appnameID).toString());
		properties.put(PACKAGE_NAME, PlatformUtil.GetPackageName());
		// Each meta-data value is converted with toString(), so if GetApplicationMetaData returns
		// null for one of these names, construction throws and no SDK object is produced.
		properties.put(DEV_APP_ID, PlatformUtil.GetApplicationMetaData(DEV_APP_ID).toString());
		properties.put(DEV_APP_KEY, PlatformUtil.GetApplicationMetaData(DEV_APP_KEY).toString());
		properties.put(DEV_CHANNEL_ID, PlatformUtil.GetApplicationMetaData(DEV_CHANNEL_ID).toString());
		properties.put(DEV_SDK_VERSION, PlatformUtil.GetApplicationMetaData(DEV_SDK_VERSION).toString());
		properties.put(DEV_SDK_TYPE, PlatformUtil.GetApplicationMetaData(DEV_SDK_TYPE).toString());
		properties.put(DEV_SDK_NAME, PlatformUtil.GetApplicationMetaData(DEV_SDK_NAME).toString());
		properties.put(PHP_MANAGER_URL, PlatformUtil.GetApplicationMetaData(PHP_MANAGER_URL).toString());
	}

	/** sdk初始化 */
	public void SDKInit() {}

	/** 登录 */
	public void SDKLogin(String message) {}

	/** 注销 */
	public void SDKLogout(String message) {}

	/** 充值 */
	public void SDKPay(String message) {}

	public void SDKToUserCenter(String message) {}

	/** 上传用户信息角色信息 */
	public void SDKUploadRoleInfo(String message) {}

	/** 自定义通用接口，用于应对不同渠道特殊调用自定义方法 */
	public void SDKCommonHandle(String message) {}

	/** 返回退出提示框 */
	public void SDKExitGameDlg() {}

	/** SDK Info 获取SDK信息 */
	public void SDKInfo(String message) {}

	/**
	 * 获取 Activity 上下文
	 *
	 * @return
	 */
	public Activity GetActivity() {
		// The log line calls activity.toString(), so this throws if no instance has been
		// constructed yet.
		Log.e("HLS-----","Activity  001"+activity.toString());
		return activity;
	}

	/**
	 * The lifecycle hooks are empty by default; SdkManager forwards activity events to them only
	 * when an SDK object exists.
	 */
	public void onCreate() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackPressed() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

	/**
	 * 获取属性
	 * 
	 * @param key
	 * @return
	 */
	public Object GetPropertie(String key) {
		// A null or empty key returns null; an unknown key also returns null, because HashMap.get
		// gives null.
		if (key == null || key.isEmpty()) {
			Log.e(TAG, "key is empty when call GetPropertie() method");
			return null;
		}
		return properties.get(key);
	}

	/**
	 * 获取属性 字符串
	 * 
	 * @param key 关键字
	 * @return 属性逐渐的值的字符串
	 */
	public String GetPropertieStr(String key) {
		if (key == null || key.isEmpty()) {
			Log.e(TAG, "key is empty when call GetPropertie() method");
			return "";
		}
		// An unknown key or a missing value also returns "".
		Object value = properties.get(key);
		return value == null ? "" : value.toString();
	}

	/**
	 * 设置属性
	 * 
	 * @param key
	 * @param value
	 */
	public void SetPropertie(String key, Object value) {
		// A null or empty key, or a null value, is logged and rejected with
		// IllegalArgumentException; an existing key has its value replaced.
		if (key == null || key.isEmpty() || value == null) {
			Log.e(TAG, "value is empty when call SetPropertie() method");
			throw new IllegalArgumentException();
		}
		properties.put(key, value);
	}
}
