package com.brarivio.pay.activity.cards;

import com.brarivio.pay.view.CountdownCallback;

/**
 * Requests a new SMS code when the countdown starts.
 */
final class ConfirmDialogListener implements CountdownCallback {

	final AuthBindCardActivity2 activity;

	ConfirmDialogListener(AuthBindCardActivity2 activity2) {
		activity = activity2;
	}

	@Override
	public final void onCountdownStarted() {
		activity.requestSmsCode();
	}
}
