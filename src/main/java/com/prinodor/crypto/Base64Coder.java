/*
 * Standard Base64 codec built from two lookup tables filled in the static block: ENCODE_TABLE maps
 * 6-bit values to A-Z, a-z, 0-9, + and /, and DECODE_TABLE maps those characters back. Unlisted
 * characters map to -1, and = maps to 0 so padding adds zero bits.
 */
package com.prinodor.crypto;

public final class Base64Coder {
	private static final char[] ENCODE_TABLE = new char[64];
	private static final byte[] DECODE_TABLE = new byte[256];

	static {
		int s;
		for (s = 0; s < 26; s++) {
			ENCODE_TABLE[s] = (char) ('A' + s);
		}
		s = 26;
		for (int j = 0; s < 52; j++) {
			ENCODE_TABLE[s] = (char) ('a' + j);
			s++;
		}
		s = 52;
		for (int k = 0; s < 62; k++) {
			ENCODE_TABLE[s] = (char) ('0' + k);
			s++;
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';

		for (int i = 0; i < 256; i++)
			DECODE_TABLE[i] = -1;

		for (int x = 'Z'; x >= 'A'; x--)
			DECODE_TABLE[x] = (byte) (x - 'A');

		for (int y = 'z'; y >= 'a'; y--)
			DECODE_TABLE[y] = (byte) (y - 'a' + 26);

		for (int z = '9'; z >= '0'; z--)
			DECODE_TABLE[z] = (byte) (z - '0' + 52);

		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;
		DECODE_TABLE['='] = 0;
	}

	/**
	 * Encodes three bytes into four characters; one leftover byte yields two characters plus ==,
	 * two leftover bytes yield three plus =. For example, bytes 0x4D 0x61 give TWE=.
	 */
	public static String encode(byte[] in) {
		int length = in.length;
		StringBuilder builder = new StringBuilder((length + 2) / 3 * 4);

		int i = 0;

		int limit = length - 2;
		while (i < limit) {
			int ibyte = ((in[i++] & 0xFF) << 8 | in[i++] & 0xFF) << 8 | in[i++] & 0xFF;
			builder.append(ENCODE_TABLE[(ibyte >> 18)]);
			builder.append(ENCODE_TABLE[(ibyte >> 12 & 0x3F)]);
			builder.append(ENCODE_TABLE[(ibyte >> 6 & 0x3F)]);
			builder.append(ENCODE_TABLE[(ibyte & 0x3F)]);
		}
		if (i < length) {
			int ibyte = (in[i++] & 0xFF) << 16;
			builder.append(ENCODE_TABLE[(ibyte >> 18)]);

			if (i < length) {
				ibyte = ibyte | (in[i] & 0xFF) << 8;

				builder.append(ENCODE_TABLE[(ibyte >> 12 & 0x3F)]);
				builder.append(ENCODE_TABLE[(ibyte >> 6 & 0x3F)]);
			} else {
				builder.append(ENCODE_TABLE[(ibyte >> 12 & 0x3F)]);
				builder.append('=');
			}
			builder.append('=');
		}

		return builder.toString();
	}

	/**
	 * Expects a non-empty string whose length is a multiple of four. Output size is length*6/8
	 * minus trailing =, so TWE= gives 3-1 = 2 bytes.
	 */
	public static byte[] decode(String s) {
		int delta = 0;
		for (int i = s.length() - 1; s.charAt(i) == '='; i--) {
			delta++;
		}
		int size = s.length() * 6 / 8 - delta;
		byte[] buffer = new byte[size];

		int index = 0;
		int i = 0;
		for (int length = s.length(); i < length; i += 4) {
			int bits = (DECODE_TABLE[s.charAt(i)] << 18) + (DECODE_TABLE[s.charAt(i + 1)] << 12)
					+ (DECODE_TABLE[s.charAt(i + 2)] << 6);
			bits = DECODE_TABLE[s.charAt(i + 3)] + bits;
			// write up to three bytes of the group, stopping at the decoded size
			for (int j = 0; j < 3 && index + j < size; j++) {
				buffer[index + j] = (byte) (bits >> (2 - j) * 8);
			}
			index += 3;
		}
		return buffer;
	}
}
