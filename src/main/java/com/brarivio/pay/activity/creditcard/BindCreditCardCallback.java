/*
 * When the countdown control fires, submits the binding if bank info was already fetched and the
 * input validates; otherwise it marks the card fetched and requests bank info first.
 */
package com.brarivio.pay.activity.creditcard;

import com.brarivio.pay.view.CountdownCallback;

/***
 * 提交短信验证码
 * 
 */
final class BindCreditCardCallback implements CountdownCallback {
    final BindCreditCardActivity activity;

	BindCreditCardCallback (BindCreditCardActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onCountdownStarted() {
		if (activity.bankFetched && activity.validateInput(true)) {
			activity.submitBind();
		} else {
			activity.markCardFetched();
			activity.fetchBankInfo();
		}
	
	}

}
