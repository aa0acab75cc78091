/*
 * Acts on a verification result for the web screen. Success opens the payment info through PaySdk
 * with the password given at construction. Failure shows the message as a short toast and closes
 * the activity.
 */
package com.brarivio.pay.sdk.activity.web;

import android.widget.Toast;

import com.brarivio.pay.sdk.PaySdk;
import com.brarivio.pay.sdk.VerifyCallback;

final class WebViewPayResultListener implements VerifyCallback{
	
	final WebViewActivity activity;
	
	private final String password;
	
	WebViewPayResultListener(WebViewActivity activity, String password) {
		super();
		this.activity = activity;
		this.password = password;
	}

	@Override
	public final void onVerifyResult(boolean success, String msg) {
		if (success) {
			PaySdk.getInstance().openPaymentInfo(activity, password);
		}else {
			Toast.makeText(activity.activityContext, msg, Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}

}
