package com.brarivio.pay.util;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

/**
 * Static face of encrypt/AesCipher (AES/CBC, Base64) for card, ID and name fields. A cipher
 * failure gives null, as the instance decrypt does.
 */
public final class AesCipher {

	public static String encrypt(String content) throws UnsupportedEncodingException {
		try {
			return com.brarivio.pay.encrypt.AesCipher.getInstance().encrypt(content);
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String decrypt(String content) throws UnsupportedEncodingException {
		return com.brarivio.pay.encrypt.AesCipher.getInstance().decrypt(content);
	}
}
