package com.fenberix.network.protocol.identity;

/**
 * 字符串工具
 */
public class StringHelper {

	/**
	 * True for null and for "".
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * Null-safe equals: two nulls are equal, a null and a non-null are not.
	 */
	public static boolean isEqual(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
