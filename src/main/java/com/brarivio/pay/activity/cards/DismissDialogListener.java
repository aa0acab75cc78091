/*
 * Click handler that only dismisses the add-card dialog of BankCardsActivity, changing nothing
 * else.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

	final BankCardsActivity activity;

	DismissDialogListener(BankCardsActivity bankcardsactivity) {
		activity = bankcardsactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.addCardDialog.dismiss();
	}
}
