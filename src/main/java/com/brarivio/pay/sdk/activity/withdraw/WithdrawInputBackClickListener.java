/*
 * Finishes the amount input screen without setting a result, so the card list below it stays open.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.view.View;

final class WithdrawInputBackClickListener implements View.OnClickListener {
	
	final WithdrawInputMoneyActivity activity;
	
	WithdrawInputBackClickListener(WithdrawInputMoneyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
