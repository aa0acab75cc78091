/*
 * Starts the activity's card number check when the countdown callback's onCountdownStarted fires.
 */
package com.brarivio.pay.activity.cards;

import com.brarivio.pay.view.CountdownCallback;

final class ConfirmDialogListener implements CountdownCallback {

	final AuthBindCardActivity activity;

	ConfirmDialogListener(AuthBindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountdownStarted() {
		activity.checkCardNumber();
	}
}
