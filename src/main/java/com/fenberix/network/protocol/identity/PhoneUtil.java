package com.fenberix.network.protocol.identity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.prinodor.chat.sdk.YayaChatSdk;

/**
 * 手机与应用信息。
 * Device values come from Build, PackageManager, TelephonyManager and WifiManager. A value that
 * Android does not give (no context, no such service, or the permission is missing) is null.
 */
public class PhoneUtil {

	/**
	 * IMEI (getImei from API 26, getDeviceId before); null without READ_PHONE_STATE or on
	 * Android 10+ for ordinary apps.
	 */
	public static String getImei(Context context) {
		TelephonyManager tm = getTelephonyManager(context);
		if (tm == null) {
			return null;
		}
		try {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

	/**
	 * IMSI (subscriber id); null without the permission.
	 */
	public static String getImsi(Context context) {
		TelephonyManager tm = getTelephonyManager(context);
		if (tm == null) {
			return null;
		}
		try {
			return tm.getSubscriberId();
		} catch (SecurityException e) {
			return null;
		}
	}

	/**
	 * Wifi MAC address as WifiManager reports it (Android 6+ reports 02:00:00:00:00:00 to apps).
	 */
	public static String getMac(Context context) {
		if (context == null) {
			return null;
		}
		try {
			WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			if (wm == null) {
				return null;
			}
			WifiInfo info = wm.getConnectionInfo();
			return info == null ? null : info.getMacAddress();
		} catch (SecurityException e) {
			return null;
		}
	}

	/**
	 * 厂商
	 */
	public static String getFactory() {
		return Build.MANUFACTURER;
	}

	/**
	 * 机型
	 */
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * The host app's versionName.
	 */
	public static String getAppVersion(Context context) {
		if (context == null) {
			return null;
		}
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * The app id the app gave to the YayaChatSdk constructor.
	 */
	public static String getAppId() {
		return YayaChatSdk.appId;
	}

	/**
	 * The channel id the app set on YayaChatSdk.channelId.
	 */
	public static String getChannelId(Context context) {
		return YayaChatSdk.channelId;
	}

	/**
	 * 平台类型
	 */
	public static String getOsType() {
		return "android";
	}

	/**
	 * Android release, e.g. "15".
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Android API level, e.g. "35".
	 */
	public static String getSdkVersion() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	/**
	 * The app's id for this SDK: the app id given to the YayaChatSdk constructor.
	 */
	public static String getSdkAppId() {
		return YayaChatSdk.appId;
	}

	/**
	 * This device's id, kept by UuidUtils under the storage dir.
	 */
	public static String getDeviceId(Context context) {
		return UuidUtils.getPhoneUuid();
	}

	/**
	 * The host app's label.
	 */
	public static String getAppName(Context context) {
		if (context == null) {
			return null;
		}
		PackageManager pm = context.getPackageManager();
		return pm.getApplicationLabel(context.getApplicationInfo()).toString();
	}

	private static TelephonyManager getTelephonyManager(Context context) {
		if (context == null) {
			return null;
		}
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
