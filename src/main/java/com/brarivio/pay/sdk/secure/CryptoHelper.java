package com.brarivio.pay.sdk.secure;

import com.brarivio.pay.sdk.util.AesCipher;
import com.brarivio.pay.sdk.util.HexUtils;

import java.io.UnsupportedEncodingException;

/**
 * Opens the SOAP order list's answer: Base64 text (line breaks allowed) of the SDK's AES field
 * cipher.
 */
public final class CryptoHelper {
	private static final CryptoHelper instance = new CryptoHelper();

	public static CryptoHelper getInstance() {
		return instance;
	}

	public String decrypt(String text) throws UnsupportedEncodingException {
		byte[] data = Base64Util.decode(text);
		return AesCipher.decrypt(HexUtils.bytesToHex(data, data.length));
	}
}
