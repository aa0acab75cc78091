package com.brarivio.pay.util;

import java.io.UnsupportedEncodingException;

/**
 * Static face of the field cipher for card, ID and name fields: the SDK's AesCipher, so that the
 * app's and the SDK's screens read the same server fields (StringUtils2.decrypt uses it too).
 */
public final class AesCipher {

	public static String encrypt(String content) throws UnsupportedEncodingException {
		return com.brarivio.pay.sdk.util.AesCipher.encrypt(content);
	}

	public static String decrypt(String content) throws UnsupportedEncodingException {
		return com.brarivio.pay.sdk.util.AesCipher.decrypt(content);
	}
}
