/*
 * Encrypts and decrypts strings with AES using the provider's default mode and padding, keyed by
 * the bytes of the key string from ConfigManager. Ciphertext is carried as lowercase hex: encrypt
 * hex-encodes the output, and decrypt parses hex before decrypting. Strings are converted with the
 * platform default charset.
 */
package com.prinodor.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import com.fenberix.config.ConfigManager;

public class AesCipher {

	public static String encrypt(String source) throws InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		byte[] data = source.getBytes();
		// AES accepts only 16, 24 or 32 key bytes; any other length makes init throw
		// InvalidKeyException.
		SecretKeySpec secretKey = new SecretKeySpec(ConfigManager.getInstance().getAesKey().getBytes(), "AES");

		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		
		byte[] target = cipher.doFinal(data);
		
		return bytesToHex(target);
	}

	public static String decrypt(String target) throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] data = hexToBytes(target);
		SecretKeySpec secretKey = new SecretKeySpec(ConfigManager.getInstance().getAesKey().getBytes(), "AES");

		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, secretKey);
		
		byte[] source = cipher.doFinal(data);
		
		return new String(source);
	}
	
	private static byte[] hexToBytes(String data) {
		// Reads two hex digits per byte, so 1f gives 1*16+15 = 31; with an odd length the last
		// digit is ignored, and an empty string returns null.
		if (data.length() >= 1) {
			byte[] b = new byte[data.length() / 2];
			for (int i = 0; i < data.length() / 2; i++) {
				b[i] = (byte) (Integer.parseInt(
						data.substring(2 * i, 2 * i + 1), 16) * 16 + Integer
						.parseInt(data.substring(2 * i + 1, 2 * i + 2), 16));
			}
			return b;
		} else {
			return null;

		}
	}
	
	private static String bytesToHex(byte[] b) {
		StringBuffer sb = new StringBuffer(b.length * 2);  
		for(int i = 0;i < b.length; i++){   
	        // Writes each byte as two lowercase hex digits by masking the high and low nibbles;
	        // byte -1 becomes ff.
	        sb.append(Integer.toString((b[i] >> 4) & 0xF, 16) + Integer.toString(b[i] & 0xF, 16));   
		} 
		return sb.toString();
	}
}
