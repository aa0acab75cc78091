package com.brarivio.pay.activity.balance_of_finance;

import com.brarivio.pay.view.CountdownCallback;

/**
 * The confirm button of BoF_ChengeOverInActivity closes the keyboard, then runs the screen's
 * confirm click.
 */
final class ConfirmButtonCallback implements CountdownCallback {
	final BoF_ChengeOverInActivity activity;

	ConfirmButtonCallback(BoF_ChengeOverInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountdownStarted() {
		activity.closeKeyboard();
		activity.onClick(activity.confirmButton);
	}
}
