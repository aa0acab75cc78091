/*
 * Callback of the main confirm button: hides the soft keyboard, then validates the typed amount
 * with checkWithdrawAmount, which starts the rest of the withdrawal flow.
 */
package com.brarivio.pay.activity.salwithdraw;

import com.brarivio.pay.view.CountdownCallback;

final class WithdrawConfirmListener implements CountdownCallback {
    final SalWithdrawActivity activity;

	WithdrawConfirmListener(SalWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountdownStarted() {
		activity.closeKeyboard();
		SalWithdrawActivity.checkWithdrawAmount(activity);
	}
}
