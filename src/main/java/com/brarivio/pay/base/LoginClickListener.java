/*
 * Closes the activity's shared message dialog and starts the login page, even when the current
 * page is itself the login page.
 */
package com.brarivio.pay.base;

import android.content.Intent;
import android.view.View;

import com.brarivio.pay.activity.login.LoginActivity;

/**
 * 用户登录
 * 
 */
final class LoginClickListener implements View.OnClickListener {
	final BaseActivity activity;

	LoginClickListener(BaseActivity outer) {
		activity = outer;
	}

	@Override
	public final void onClick(View v) {
		activity.messageDialog.dismiss();
		Intent loginIntent = new Intent(activity, LoginActivity.class);
		activity.startActivity(loginIntent);
	}
}
