/*
 * Persists one long id in the app-private preferences file fenberix_policy.
 */
package com.fenberix.atp.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户数据，存在 SharedPreferences 中。
 */
public class PolicyPrefs {

	private static final String PREFS_NAME = "fenberix_policy";

	private static final String KEY_FENBERIX_ID = "fenberixId";

	private final SharedPreferences prefs;

	public PolicyPrefs(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public void setFenberixId(long fenberixId) {
		// apply updates the in-memory copy at once and writes to disk asynchronously, reporting no
		// failure.
		prefs.edit().putLong(KEY_FENBERIX_ID, fenberixId).apply();
	}
}
