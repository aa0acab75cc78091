package com.brarivio.pay.activity.cards;

import com.brarivio.pay.view.CountdownCallback;

/**
 * Requests a new SMS code when the countdown starts.
 */
final class ConfirmDialogListener implements CountdownCallback {

	final AuthBindCardActivity activity;

	ConfirmDialogListener(AuthBindCardActivity activity2) {
		activity = activity2;
	}

	@Override
	public final void onCountdownStarted() {
		activity.checkCardNumber();
	}
}
