/*
 * Handles the reply to sending an SMS code. On success the activity shows a notice and restarts
 * its resend countdown; on error the returned message is shown as a toast. The result object is
 * not read.
 */
package com.brarivio.pay.sdk.activity.common;

import android.content.Context;

import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class SmsSendCallback extends HttpCallback{
	
	final SmsCodeActivity activity ;
	
	SmsSendCallback(
			SmsCodeActivity activity,
			Context applicationcontext){
		super(applicationcontext);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		activity.onSmsCodeSent();
	}
	
	@Override
	public void onError(String errorCode, String errorMessage) {
		activity.showToast(errorMessage);
	}
}
