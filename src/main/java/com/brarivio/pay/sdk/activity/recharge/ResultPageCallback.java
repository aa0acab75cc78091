/*
 * Handles the order status query made after a successful payment: any success opens the result
 * page with the values in gestureParams, and an error only shows the server message.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.content.Context;

import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class ResultPageCallback extends HttpCallback {
	final RechargeInputMoneyActivity activity;

	ResultPageCallback(RechargeInputMoneyActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object obj) {
		activity.openResultPage();
	}

	@Override
	public final void onError(String errorCode, String errorMessage) {
		activity.showToast(errorMessage);
	}
}
