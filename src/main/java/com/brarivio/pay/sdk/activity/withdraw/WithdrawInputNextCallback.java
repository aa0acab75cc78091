/*
 * Connects the amount screen's next button to validateAndNext, which is called on each valid click
 * the button reports.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import com.brarivio.pay.sdk.view.ClickCallback;

final class WithdrawInputNextCallback implements ClickCallback{
	
	final WithdrawInputMoneyActivity activity;
	
	WithdrawInputNextCallback(WithdrawInputMoneyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onValidClick() {
		activity.validateAndNext();
	}
}
