/*
 * Click listener that makes StartGuideActivity open LoginActivity through its openPage helper; the
 * clicked view is not used.
 */
package com.brarivio.pay;

import android.view.View;

import com.brarivio.pay.activity.login.LoginActivity;

final class LoginNavigateListener implements View.OnClickListener {
	final StartGuideActivity activity;

	LoginNavigateListener(StartGuideActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.openPage(LoginActivity.class);
	}
}
