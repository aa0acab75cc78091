/*
 * Click handler that opens the generated AuthBindCardActivity_ for a result with request code 200,
 * passing on this activity's extras.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;

final class OpenAuthBindCardListener implements View.OnClickListener {

	final BankCardsActivity activity;

	OpenAuthBindCardListener(BankCardsActivity bankcardsactivity) {
		activity = bankcardsactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.openPageForResult(AuthBindCardActivity_.class, null, activity.extras, 200);
	}
}
