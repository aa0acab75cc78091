/*
 * Finishes the withdraw request. Success calls showSuccess to open the result screen. Errors with
 * codeUrm20051 or codeUrm20050 only show a toast and keep the password screen open. Any other
 * error fills gestureParams with a fail result, the message, payType "01" and the status code,
 * then opens ResultPayActivity under request code 8.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.content.Context;

import com.brarivio.pay.sdk.activity.common.ResultPayActivity;
import com.brarivio.pay.sdk.constants.ResultCodes;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class WithdrawPayCallback extends HttpCallback{
	
	final WithdrawMsgActivity activity;
	
	WithdrawPayCallback(WithdrawMsgActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object data) {
		activity.showSuccess();
	}

	@Override
	public final void onError(String statusCode, String msg) {
		// Both listed codes take the same path, and only the remaining codes leave the screen.
		if (ResultCodes.codeUrm20051.equals(statusCode)) {
			activity.showToast(msg);
		} else if (ResultCodes.codeUrm20050.equals(statusCode)) {
			activity.showToast(msg);
		} else {
			WithdrawMsgActivity.gestureParams.putString("payResult", "fail");
			WithdrawMsgActivity.gestureParams.putString("payMsg", msg);
			WithdrawMsgActivity.gestureParams.putString("payType", "01");
			WithdrawMsgActivity.gestureParams.putString("payCode", statusCode);
			activity.startActivityForResultWithParams(
					ResultPayActivity.class,
					WithdrawMsgActivity.gestureParams, 8);
		}
	}
}
