/*
 * Layers the two codecs: encrypt Base64-encodes the text and then AES-encrypts it to hex, while
 * decrypt reverses those steps in the opposite order. Cipher exceptions propagate unchanged to the
 * caller, as in autoLogin's stored-credential read.
 */
package com.prinodor.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SecureCodec {
	public static String encrypt(String source) throws InvalidKeyException, NoSuchAlgorithmException, 
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		return AesCipher.encrypt(Base64StringUtils.encode(source));
	}
	
	public static String decrypt(String target) throws InvalidKeyException, NoSuchAlgorithmException, 
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		return Base64StringUtils.decode(AesCipher.decrypt(target));
	}
}
