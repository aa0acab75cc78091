/*
 * Handles the reply to verifying an SMS code. On success the activity moves on to
 * FindPwdCheckWayActivity through onSmsCodeVerified; on error the returned message is shown as a
 * toast and the user stays on the code screen. The result object is not read.
 */
package com.brarivio.pay.sdk.activity.common;

import android.content.Context;

import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class SmsVerifyCallback extends HttpCallback{
	
	final SmsCodeActivity activity;
	
	SmsVerifyCallback(
			SmsCodeActivity activity,
			Context applicationcontext){
		super(applicationcontext);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		activity.onSmsCodeVerified();
	}
	
	@Override
	public void onError(String errorCode, String errorMessage) {
		activity.showToast(errorMessage);
	}
}
