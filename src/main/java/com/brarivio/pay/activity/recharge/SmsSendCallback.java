package com.brarivio.pay.activity.recharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class SmsSendCallback extends HttpResultCallback {
	final SendSmsListener listener;

	SmsSendCallback(final SendSmsListener sendsmslistener, final Context context) {
		super(context);
		listener = sendsmslistener;
	}

	@Override
	public final void onSuccess(final Object obj) {
		// Only on success is the code view made unclickable before startSmsCountdown runs. On a fault
		// the message is shown and the view is left alone.
		listener.activity.smsCodeView.setUnClick();
		RechargeInputMoneyActivity.startSmsCountdown(listener.activity);
	}

	@Override
	public final void onFault(final String code, final String message) {
		listener.activity.showToast(message);
	}
}
