/*
 * Confirm step of the password popup: shows the loading indicator, then starts encrypting the
 * typed password with a PasswordVerifyCallback, which continues the withdrawal.
 */
package com.brarivio.pay.activity.salwithdraw;

import com.brarivio.pay.view.CountdownCallback;

final class PasswordConfirmListener implements CountdownCallback {
	final SalWithdrawActivity activity;

	PasswordConfirmListener(SalWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountdownStarted() {
		activity.showLoading();
		(new PasswordVerifyCallback(this, activity)).encryptPassword(activity.passwordInput);
	}
}
