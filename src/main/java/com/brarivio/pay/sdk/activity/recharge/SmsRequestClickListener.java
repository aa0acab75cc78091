/*
 * Asks the server to send an SMS code to the phone from the pay info when the popup's send button
 * is tapped, with SmsRequestCallback handling the reply.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.view.View;

import com.brarivio.pay.sdk.http.HttpRequests;

final class SmsRequestClickListener implements View.OnClickListener {
	final RechargeInputMoneyActivity activity;

	SmsRequestClickListener(RechargeInputMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		HttpRequests http = HttpRequests.getInstance();
		http.sendSmsCode("15", activity.phone,
				new SmsRequestCallback(this, activity));
	}
}
