/*
 * Receives one result value; the dispatcher calls it on the main looper.
 */
package com.brarivio.pay.async;

public interface Callback<T> {
	void onResult(T params);
}
