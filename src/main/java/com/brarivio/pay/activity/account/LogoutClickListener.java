/*
 * First step of logging out: a click shows a confirm dialog with the logout message, and
 * LogoutConfirmListener acts on the confirmation.
 */
package com.brarivio.pay.activity.account;

import android.view.View;

import com.brarivio.pay.R;

final class LogoutClickListener implements View.OnClickListener {
	final AccountManageActivity activity;

	LogoutClickListener(AccountManageActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.showConfirmResId(activity.context, R.string.DIALOG_LOGOUT_MSG, new LogoutConfirmListener(this));
	}
}
