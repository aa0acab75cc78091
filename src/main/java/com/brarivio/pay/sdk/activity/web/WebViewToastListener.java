/*
 * Shows every ResultListener message as a short toast on the web activity. Success and failure are
 * handled the same way, so only the toast text tells them apart.
 */
package com.brarivio.pay.sdk.activity.web;

import android.widget.Toast;

import com.brarivio.pay.sdk.ResultListener;

final class WebViewToastListener implements ResultListener {
	
	final WebViewActivity activity;
	
	WebViewToastListener(WebViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onFailure(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}
}
