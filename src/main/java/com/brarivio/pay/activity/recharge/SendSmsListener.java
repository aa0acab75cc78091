package com.brarivio.pay.activity.recharge;

import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.view.SwipeEndListener;

final class SendSmsListener implements SwipeEndListener {
	final RechargeInputMoneyActivity activity;

	SendSmsListener(final RechargeInputMoneyActivity rechargeinputmoneyactivity) {
		super();
		activity = rechargeinputmoneyactivity;
	}

	@Override
	public final void onSwipeEnd() {
		// The getInstance result is not used, because requestSmsCode is called statically with type
		// "15" for userMobile.
		ApiClient.getInstance();
		ApiClient.requestSmsCode("15", activity.userMobile,
				new SmsSendCallback(this,activity));
	}
}
