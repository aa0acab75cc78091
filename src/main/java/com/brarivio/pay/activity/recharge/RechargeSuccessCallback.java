package com.brarivio.pay.activity.recharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class RechargeSuccessCallback extends HttpResultCallback {
	final RechargeInputMoneyActivity activity;

	RechargeSuccessCallback(final RechargeInputMoneyActivity rechargeinputmoneyactivity,final Context context) {
		super(context);
		activity = rechargeinputmoneyactivity;
	}

	@Override
	public final void onSuccess(final Object obj) {
		// Success opens the result page. A fault only shows message, and the user stays on this screen.
		activity.openResultPage();
	}

	@Override
	public final void onFault(final String code, final String message) {
		activity.showToast(message);
	}
}
