package com.brarivio.pay.sdk.secure;

import android.util.Base64;

/**
 * Base64 without line breaks over android.util.Base64.
 */
public final class Base64Util {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/** Line breaks and padding in the input are accepted. */
	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
