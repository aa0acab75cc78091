/*
 * Finishes the account change after the user confirms. It dismisses the activity's confirmDialog,
 * stops push, calls AppUtils.logout with 1, and opens LoginActivity for result with request code
 * 1. The activity is reached through the ClientAccountClickListener that created this listener.
 */
package com.brarivio.pay.activity.account;

import android.view.View;

import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.util.AppUtils;

final class ChangeAccountConfirmListener implements View.OnClickListener {
	final ChangeAccountClickListener changeAccountListener;

	ChangeAccountConfirmListener(ChangeAccountClickListener listener) {
		changeAccountListener = listener;
	}

	public final void onClick(View view) {
		changeAccountListener.activity.confirmDialog.dismiss();
		AndroidApplication.stopPush();
		AppUtils.logout(changeAccountListener.activity, 1);
		// The same extras Bundle, now carrying "Gesture" set to "1", is handed to LoginActivity.
		changeAccountListener.activity.extras.putString("Gesture", "1");
		changeAccountListener.activity.openPageForResult(LoginActivity.class, null, changeAccountListener.activity.extras, 1);
	}
}
