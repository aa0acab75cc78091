/*
 * Sets TRADE_TYP to "1" in the recharge activity's extras, then opens RechargeCardsActivity for a
 * result with request code 200, passing that bundle.
 */
package com.brarivio.pay.activity.recharge;

import android.view.View;

final class ChooseCardClickListener implements View.OnClickListener {
	final RechargeInputMoneyActivity activity;

	ChooseCardClickListener(final RechargeInputMoneyActivity rechargeinputmoneyactivity) {
		super();
		activity = rechargeinputmoneyactivity;
	}

	@Override
	public final void onClick(final View view) {
		activity.extras.putString("TRADE_TYP", "1");
		activity.openPageForResult(RechargeCardsActivity.class, null, activity.extras, 200);
	}
}
