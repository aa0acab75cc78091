/*
 * First step of changing accounts: a click shows a confirm dialog with the change-account message,
 * and ChangeAccountConfirmListener does the work if the user confirms.
 */
package com.brarivio.pay.activity.account;

import android.view.View;

import com.brarivio.pay.R;

final class ChangeAccountClickListener implements View.OnClickListener {
	final AccountManageActivity activity;

	ChangeAccountClickListener(AccountManageActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.showConfirmResId(activity.context, R.string.DIALOG_CHANGE_ACCOUNT_MSG, new ChangeAccountConfirmListener(this));
	}
}
