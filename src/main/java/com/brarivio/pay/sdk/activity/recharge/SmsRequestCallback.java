/*
 * Handles the reply to a request for a new SMS code: success shows a notice and starts a fresh
 * countdown, and an error shows the server message.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.content.Context;

import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.config.Config;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class SmsRequestCallback extends HttpCallback {
	final SmsRequestClickListener clickListener;

	SmsRequestCallback(SmsRequestClickListener clickListener, Context context) {
		super(context);
		this.clickListener = clickListener;
	}

	@Override
	public final void onSuccess(Object obj) {
		final RechargeInputMoneyActivity rechargeinputmoneyactivity = clickListener.activity;
		rechargeinputmoneyactivity.showToast(rechargeinputmoneyactivity
				.getResources().getString(ResourceIds.SMS_TOS));

		// 启动短信倒计时
		// A running countdown is cancelled first, so only one timer drives the button.
		if (rechargeinputmoneyactivity.smsTimer != null) {
			rechargeinputmoneyactivity.smsTimer.cancel();
		}
		// The countdown runs for Config.sessionTimeoutMillis and is stored on the activity so
		// PayCallback and SmsCallback can cancel it later.
		RechargeCountDownTimer timer = new RechargeCountDownTimer(
				rechargeinputmoneyactivity, Config.sessionTimeoutMillis);
		rechargeinputmoneyactivity.smsTimer = timer;
		timer.start();
	}

	@Override
	public final void onError(String errorCode, String errorMessage) {
		clickListener.activity.showToast(errorMessage);
	}
}
