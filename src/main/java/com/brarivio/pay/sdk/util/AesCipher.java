/*
 * Encrypts and decrypts text with AES, exchanging ciphertext as uppercase hex. Each public method
 * passes a fixed 32-character hex key to a private worker. The worker maps null to null and empty
 * to empty, and turns the key into bytes through HexUtils. It then runs one Cipher doFinal and
 * converts between bytes and hex, so decrypt accepts only strings that encrypt produced under the
 * same key.
 */
package com.brarivio.pay.sdk.util;

import java.io.UnsupportedEncodingException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
	private static final String DEFAULT_KEY = "REPLACE_WITH_DEFAULT_AES_KEY_HEX";
	private static final String DEFAULT_CHARSET = "UTF-8";

	public static String encrypt(String input) throws UnsupportedEncodingException {
		return encryptWithKey("0123456789ABCDEF0123456789ABCDEF", input, DEFAULT_CHARSET);
	}
	
	private static String encryptWithKey(String key, String input, String charset) {
		if (input == null) {
			return null;
		}
		if (input.length() == 0) {
			return "";
		}
		byte[] keyBytes = null;
		// A key that is null, empty or not exactly 32 characters is replaced by DEFAULT_KEY; 32
		// hex characters give 16 bytes, an AES-128 key.
		if (key == null || key.equals("") || key.length() != 32) {
			keyBytes = HexUtils.hexToBytes(DEFAULT_KEY);
		} else {
			keyBytes = HexUtils.hexToBytes(key);
		}
		try {
			Key aesKey = new SecretKeySpec(keyBytes, "AES");
			// The bare "AES" transformation leaves mode and padding to the provider's default, so
			// both directions must use the same string.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, aesKey);
			byte[] result = cipher.doFinal(input.getBytes(charset));
			return HexUtils.bytesToHex(result, result.length);
		} catch(RuntimeException e) {
			throw e;
		} catch(Exception e) {
			throw new RuntimeException("Encrypt failure", e);
		}
	}
	
	public static String decrypt(String input) throws UnsupportedEncodingException {
		return decryptWithKey("0123456789ABCDEF0123456789ABCDEF", input, DEFAULT_CHARSET);
	}
	
	private static String decryptWithKey(String key, String input, String charset) {
		if (input == null) {
			return null;
		}
		if (input.length() == 0) {
			return "";
		}
		byte[] keyBytes = null;
		if (key == null || key.equals("") || key.length() != 32) {
			keyBytes = HexUtils.hexToBytes(DEFAULT_KEY);
		} else {
			keyBytes = HexUtils.hexToBytes(key);
		}
		try {
			Key aesKey = new SecretKeySpec(keyBytes, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, aesKey);
			// The input must be even-length hex, or HexUtils throws IllegalArgumentException.
			byte[] bytes = cipher.doFinal(HexUtils.hexToBytes(input));
			return new String(bytes, charset);
		} catch(RuntimeException e) {
			throw e;
		} catch(Exception e) {
			throw new RuntimeException("Decrypt failure", e);
		}
	}

}
