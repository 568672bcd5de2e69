/*
 * Reads device, app and manifest details from the context that Sdk hands it. Each device getter
 * returns "" when the device withholds the value, so callers can call toString on every result.
 */
package com.quanetor.sdklib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class PlatformUtil {
	private static Context context = null;

	public static void Init(Context ctx) {
		context = ctx;
	}

	public static String GetAppVersion() {
		try {
			String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return version == null ? "" : version;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String GetDeviceId() {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String GetImsi() {
		try {
			TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = telephony.getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String GetMacAddress() {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
	}

	public static String GetResStringInfo(int resId) {
		return context.getString(resId);
	}

	public static String GetPackageName() {
		return context.getPackageName();
	}

	/** Returns null when the manifest holds no meta-data of that name. */
	public static Object GetApplicationMetaData(String name) {
		try {
			android.os.Bundle metaData = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? null : metaData.get(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
