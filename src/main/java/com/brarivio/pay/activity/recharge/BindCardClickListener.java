/*
 * Opens AuthBindCardActivity_ for a result with request code 200 and passes the
 * RechargeCardsActivity's extras bundle to the binding page.
 */
package com.brarivio.pay.activity.recharge;

import android.view.View;

import com.brarivio.pay.activity.cards.AuthBindCardActivity_;

final class BindCardClickListener implements View.OnClickListener {
	final RechargeCardsActivity activity;

	BindCardClickListener(final RechargeCardsActivity rechargecardsactivity) {
		super();
		activity = rechargecardsactivity;
	}

	@Override
	public final void onClick(final View view) {
		activity.openPageForResult(AuthBindCardActivity_.class, null,
				activity.extras, 200);
	}
}
