package com.common.util.log;

import android.util.Log;

/**
 * SDK 日志，写到 android.util.Log。
 * Every line goes out under the tag set by setTag, prefixed with the caller's own tag. A line is
 * written only while logging is enabled and its priority (Log.INFO for info, Log.ERROR for error)
 * is at least the level set by setLevel; level 0 lets everything through.
 */
public class Logger {

	private static volatile boolean enabled = true;

	private static volatile String tag = "Logger";

	private static volatile int level = Log.VERBOSE;

	public static void setEnabled(boolean enable) {
		enabled = enable;
	}

	public static void setTag(String logTag) {
		tag = logTag;
	}

	public static void setLevel(int minLevel) {
		level = minLevel;
	}

	public static void info(String callerTag, String msg) {
		if (enabled && level <= Log.INFO) {
			Log.i(tag, callerTag + ": " + msg);
		}
	}

	public static void error(String callerTag, String msg) {
		if (enabled && level <= Log.ERROR) {
			Log.e(tag, callerTag + ": " + msg);
		}
	}
}
