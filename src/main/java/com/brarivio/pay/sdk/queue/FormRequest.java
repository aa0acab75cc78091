/*
 * Mutable record of one form request: url, params, timeouts and flags, plus the callback and the
 * response map that the worker fills in.
 */
package com.brarivio.pay.sdk.queue;

import java.util.Map;

final class FormRequest {
	Map<String, String> params;
	ResultCallback callback;
	Map<String, Object> response;
	String url;
	int connectTimeout;
	int readTimeout;
//	是否文件提交
	boolean useImages;
	boolean cached;

	@Override
	public final boolean equals(Object o) {
		// Compares only the hash codes of url and params and the cached flag; timeouts, callback
		// and useImages are ignored.
		FormRequest another = (FormRequest) o;
		return another.url.hashCode() == url.hashCode()
				&& another.params.hashCode() == params.hashCode()
				&& another.cached == cached;
	}
}
