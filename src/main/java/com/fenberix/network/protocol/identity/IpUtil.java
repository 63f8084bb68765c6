package com.fenberix.network.protocol.identity;

/**
 * IP 工具
 */
public class IpUtil {

	/**
	 * The four bytes of a dotted IPv4 text, e.g. "127.0.0.1" gives {127, 0, 0, 1}. Throws
	 * IllegalArgumentException for anything else.
	 */
	public static byte[] toBytes(String dottedIp) {
		if (!UrlHelper.isIpAddress(dottedIp)) {
			throw new IllegalArgumentException("not an IPv4 address: " + dottedIp);
		}
		String[] parts = dottedIp.split("\\.");
		byte[] bytes = new byte[4];
		for (int i = 0; i < 4; i++) {
			bytes[i] = (byte) Integer.parseInt(parts[i]);
		}
		return bytes;
	}
}
