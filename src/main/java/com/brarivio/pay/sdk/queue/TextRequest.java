/*
 * Mutable record of one text request, holding its parameters, expected response class name,
 * timeouts and callback, plus the result the worker fills in, the owning queue and a cancelled
 * flag.
 */
package com.brarivio.pay.sdk.queue;

import com.brarivio.pay.sdk.http.account.ResponseBase;
import com.brarivio.pay.sdk.http.request.BaseRequest;

final class TextRequest {
	BaseRequest params;
	ResultCallback callback;
	ResponseBase result;
	String responseClassName;
	int connectTimeout;
	int readTimeout;
	final RequestQueue owner;
	boolean cancelled;

	TextRequest(RequestQueue queue) {
		owner = queue;
		// Starts uncancelled; QueueWorker skips the network call only when this is true.
		cancelled = false;
	}

	/**
	 * Matches on params and responseClassName hash codes only. Timeouts, callback and cancelled are
	 * ignored.
	 */
	@Override
	public final boolean equals(Object o) {
		TextRequest another = (TextRequest) o;
		if (another.params.hashCode() == params.hashCode()
				&& another.responseClassName.hashCode() == responseClassName.hashCode()) {
			return true;
		}

		return false;
	}
}
