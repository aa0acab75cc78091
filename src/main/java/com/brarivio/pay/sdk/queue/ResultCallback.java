/*
 * Receives one result of type T; ResultHandler calls it with a request's response or result.
 */
package com.brarivio.pay.sdk.queue;

public interface ResultCallback<T> {
	void onResult(T result);
}
