/*
 * Keeps one customer info response in a static field shared across the app.
 */
package com.brarivio.pay.entity;

import com.brarivio.pay.http.response.CustomerInfoResponse;

public final class ClientHolder {

	public static CustomerInfoResponse client;
}
