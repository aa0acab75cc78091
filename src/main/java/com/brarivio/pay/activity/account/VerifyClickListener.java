/*
 * Click handler for the verification text that calls AccountManageActivity.showVerifyFaceDialog;
 * refreshVerifyState disables that view once the client is verified, so clicks then stop reaching
 * it.
 */
package com.brarivio.pay.activity.account;

import android.view.View;

final class VerifyClickListener implements View.OnClickListener {
	final AccountManageActivity activity;

	VerifyClickListener(AccountManageActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.showVerifyFaceDialog();
	}
}
