/*
 * When the completion callback fires, tells the bound card adapter that its data changed so the
 * bound list redraws its rows.
 */
package com.brarivio.pay.activity.cards;

import com.brarivio.pay.view.OnCompletedListener;

final class BankCardsRefreshListener implements OnCompletedListener {

	final BankCardsActivity activity;

	BankCardsRefreshListener(BankCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompleted() {
		activity.boundAdapter.notifyDataSetChanged();
	}
}
