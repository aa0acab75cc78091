package com.brarivio.pay.activity.cards;

import com.brarivio.pay.view.OnCompletedListener;

/**
 * When a refresh completes, the bound card list is redrawn.
 */
final class BankCardsRefreshListener implements OnCompletedListener {

	final BankCardsActivity activity;

	BankCardsRefreshListener(BankCardsActivity activity2) {
		activity = activity2;
	}

	@Override
	public final void onCompleted() {
		activity.boundAdapter.notifyDataSetChanged();
	}
}
