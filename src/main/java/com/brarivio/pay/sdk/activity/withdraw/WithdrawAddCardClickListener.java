/*
 * Opens AuthBindCardActivity for result with request code 7 and gestureParams, so a card can be
 * added from the withdraw card list.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.view.View;

import com.brarivio.pay.sdk.activity.cards.AuthBindCardActivity;

final class WithdrawAddCardClickListener implements View.OnClickListener {
	
	final WithdrawCardsActivity activity;
	
	WithdrawAddCardClickListener(WithdrawCardsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivityForResultWithParams(
				AuthBindCardActivity.class,
				WithdrawCardsActivity.gestureParams, 7);
	}
}
