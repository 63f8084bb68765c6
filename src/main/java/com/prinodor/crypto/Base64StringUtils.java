/*
 * Converts strings to and from Base64 text through the platform default charset and the
 * table-based coder.
 */
package com.prinodor.crypto;

public class Base64StringUtils {
	public static String encode(String source) {
		byte[] data = source.getBytes();
		return Base64Coder.encode(data);
	}
	
	public static String decode(String target) {
		byte[] data = Base64Coder.decode(target);
		return new String(data);
	}
}
