/*
 * HTTP callback for the SMS code request in SmsCodeActivity. On success control passes to
 * onSmsCodeSent; on a fault errMsg is shown as a toast and errCode is ignored.
 */
package com.brarivio.pay;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class SmsCodeCallback extends HttpResultCallback {
	final SmsCodeActivity activity;

	SmsCodeCallback(SmsCodeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	public final void onSuccess(Object object) {
		SmsCodeActivity.onSmsCodeSent(activity);
	}

	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
