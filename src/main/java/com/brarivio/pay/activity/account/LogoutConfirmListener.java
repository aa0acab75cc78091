/*
 * Runs after the logout dialog is confirmed. It dismisses the activity's confirmDialog, stops push
 * and calls AppUtils.logout with 2; unlike the account change, it opens no page itself.
 */
package com.brarivio.pay.activity.account;

import android.view.View;

import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.util.AppUtils;

final class LogoutConfirmListener implements View.OnClickListener {
	final LogoutClickListener logoutListener;

	LogoutConfirmListener(LogoutClickListener listener) {
		logoutListener = listener;
	}

	public final void onClick(View view) {
		logoutListener.activity.confirmDialog.dismiss();
		AndroidApplication.stopPush();
		AppUtils.logout(logoutListener.activity, 2);
	}
}
