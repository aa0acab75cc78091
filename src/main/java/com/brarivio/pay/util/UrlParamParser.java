/*
 * Splits a URL's query into a key-to-value map; the whole URL is lowercased first, so keys and
 * values come back in lower case.
 */
package com.brarivio.pay.util;

import java.util.HashMap;
import java.util.Map;

public final class UrlParamParser {
	public static Map<String, String> parseQuery(String url) {
		Map<String, String> result = new HashMap<String, String>();
		url = url.trim().toLowerCase();
		String[] urlSplit = url.split("[?]");
		String param = null;

		if ((url.length() > 1) && (urlSplit.length > 1)
				&& (urlSplit[1] != null)) {
			param = urlSplit[1];
		}

		if (param != null) {
			String[] parts = param.split("[&]");
			for (String part : parts) {
				// Only text between the first and second ? is read. a=b=c maps a to b, a bare key
				// maps to an empty value, and a repeated key keeps its last value.
				String[] keyValue = part.split("[=]");
				if (keyValue.length > 1) {
					result.put(keyValue[0], keyValue[1]);
				} else {
					if (!keyValue[0].isEmpty()) {
						result.put(keyValue[0], "");
					}
				}
			}
		}
		return result;
	}
}
