/*
 * One URL-and-parameters job for the worker, which fills result before the handler passes it to
 * callback.
 */
package com.brarivio.pay.async;

import java.util.Map;

final class MapTask {
	String url;
	Map<String, String> params;
	Callback callback;
	Map<String, Object> result;
	boolean done;
	int connectTimeout;

	MapTask(RequestDispatcher dispatcher) {
		this.owner = dispatcher;
		this.multipart = false;
	}

	boolean multipart;
	final RequestDispatcher owner;

	/**
	 * Compares hash codes of url and params, plus done, and expects a MapTask with both fields
	 * set.
	 */
	@Override
	public final boolean equals(Object obj) {
		MapTask other = (MapTask) obj;
		return other.url.hashCode() == this.url.hashCode()
				&& other.params.hashCode() == this.params.hashCode()
				&& other.done == this.done;
	}

	int readTimeout;
}
