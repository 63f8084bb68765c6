package com.fenberix.network.protocol.identity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具，读 ConnectivityManager 的当前活动网络。
 */
public class NetworkUtil {

	/** 无网络 */
	private static final int TYPE_NONE = 0;
	/** wifi */
	private static final int TYPE_WIFI = 1;
	/** 移动网络（直连） */
	private static final int TYPE_MOBILE = 2;
	/** 其他网络（以太网、蓝牙等） */
	private static final int TYPE_OTHER = 3;
	/** 移动 WAP 网络：须经运营商代理访问 */
	public static final int TYPE_WAP = 5;

	/**
	 * True when there is an active network and it is connected. A null context gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		return info != null && info.isConnected();
	}

	/**
	 * The kind of the active network: 0 none (or not connected), 1 wifi, 2 mobile, 3 any other
	 * kind, 5 a mobile WAP network (its extra info, the APN, names a "wap" APN). 5 means traffic
	 * has to go through the operator's WAP proxy, so HTTP callers route through that proxy.
	 */
	public static int getNetworkType(Context context) {
		NetworkInfo info = getActiveNetworkInfo(context);
		if (info == null || !info.isConnected()) {
			return TYPE_NONE;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return TYPE_WIFI;
		}
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			String apn = info.getExtraInfo();
			if (apn != null && apn.toLowerCase().contains("wap")) {
				return TYPE_WAP;
			}
			return TYPE_MOBILE;
		}
		return TYPE_OTHER;
	}

	private static NetworkInfo getActiveNetworkInfo(Context context) {
		if (context == null) {
			return null;
		}
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}
}
