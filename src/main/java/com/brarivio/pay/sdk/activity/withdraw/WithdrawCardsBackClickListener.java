/*
 * Closes the card list from its back button without setting a result, so the caller never sees
 * result code 1 from this path.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.view.View;

final class WithdrawCardsBackClickListener implements View.OnClickListener{
	
	final WithdrawCardsActivity activity;
	
	WithdrawCardsBackClickListener(WithdrawCardsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
