/*
 * Static methods over one shared ConcurrentHashMap, so every caller in the process sees the same
 * entries from any thread.
 */
package com.fenberix.network.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 进程内键值缓存（域名 -> 解析出的 IP）。A null key finds nothing.
 */
public class KeyValueCache {

	private static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<String, String>();

	public static String get(String key) {
		return key == null ? null : cache.get(key);
	}

	public static void put(String key, String value) {
		// Unlike get and remove, a null key or value throws NullPointerException here.
		cache.put(key, value);
	}

	public static void remove(String key) {
		if (key != null) {
			cache.remove(key);
		}
	}
}
