/*
 * HTTP callback for the SMS verification in SmsCodeActivity. On success control passes to
 * toFindPwdCheckWay; on a fault errMsg is shown as a toast and errCode is ignored.
 */
package com.brarivio.pay;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class SmsVerifyCallback extends HttpResultCallback {
	final SmsCodeActivity activity;

	SmsVerifyCallback(SmsCodeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	public final void onSuccess(Object object) {
		SmsCodeActivity.toFindPwdCheckWay(activity);
	}

	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
