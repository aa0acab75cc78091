package com.brarivio.pay.activity.recharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class RechargeCallback extends HttpResultCallback {
	final RechargeInputMoneyActivity activity;

	RechargeCallback(final RechargeInputMoneyActivity rechargeinputmoneyactivity,final Context context) {
		super(context);
		activity = rechargeinputmoneyactivity;
	}

	@Override
	public final void onSuccess(final Object obj) {
		RechargeInputMoneyActivity.showSmsDialog(activity);
	}

	@Override
	public final void onFault(final String code, final String message) {
		// A fault clears the password field, so it must be typed again. Success goes on to
		// showSmsDialog.
		activity.showToast(message);
		activity.passwordEdit.clear();
	}
}
