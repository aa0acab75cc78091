/*
 * Opens the card-binding page from the card list, passing the shared gestureParams bundle and
 * request code 3; a result code of 2 from that page makes the list reload.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.view.View;

import com.brarivio.pay.sdk.activity.cards.AuthBindCardActivity;

final class BindCardClickListener implements View.OnClickListener {
	final RechargeCardsActivity activity;

	BindCardClickListener(RechargeCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivityForResultWithParams(AuthBindCardActivity.class,
				RechargeCardsActivity.gestureParams, 3);
	}
}
