/*
 * Streams the file through MessageDigest in 8 KB chunks, so memory stays fixed whatever the file
 * size; a missing file also yields null via FileNotFoundException.
 */
package com.fenberix.network.protocol.identity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件摘要
 */
public class FileHashUtils {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * Lowercase hex MD5 of the file's content; null when the file cannot be read.
	 */
	public static String getMd5(String fileName) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			InputStream in = new FileInputStream(fileName);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					md5.update(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			byte[] digest = md5.digest();
			char[] text = new char[digest.length * 2];
			for (int i = 0; i < digest.length; i++) {
				// Each of the 16 digest bytes gives two characters, high nibble first: 0xA5 gives
				// "a5". The & 0xf drops the sign bits the shift copies from negative bytes.
				text[2 * i] = HEX[(digest[i] >> 4) & 0xf];
				text[2 * i + 1] = HEX[digest[i] & 0xf];
			}
			return new String(text);
		} catch (IOException e) {
			return null;
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
