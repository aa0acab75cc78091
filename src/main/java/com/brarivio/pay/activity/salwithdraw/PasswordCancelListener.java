/*
 * Cancel button of the password popup: if the popup is showing, clears the typed password and then
 * dismisses the popup; otherwise does nothing.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.view.View;

final class PasswordCancelListener implements View.OnClickListener {
	final SalWithdrawActivity activity;

	PasswordCancelListener(SalWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.passwordPopup.isShowing()) {
			activity.passwordInput.clear();
			activity.passwordPopup.dismiss();
		}
	}
}
