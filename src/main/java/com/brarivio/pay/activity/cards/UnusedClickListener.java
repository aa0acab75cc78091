/*
 * Click handler with an empty onClick; a view given it accepts clicks without any effect.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;

final class UnusedClickListener implements View.OnClickListener {

	final BankCardsActivity activity;

	UnusedClickListener(BankCardsActivity bankcardsactivity) {
		activity = bankcardsactivity;
	}

	@Override
	public final void onClick(View view) {
	}
}
