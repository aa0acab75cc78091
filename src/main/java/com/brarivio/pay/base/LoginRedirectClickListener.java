/*
 * Closes the activity's shared message dialog and starts the login page only when the activity's
 * context is not already a LoginActivity, so no second login screen opens on top.
 */
package com.brarivio.pay.base;

import android.content.Intent;
import android.view.View;

import com.brarivio.pay.activity.login.LoginActivity;

/**
 * 跳转登录页面
 *
 */
final class LoginRedirectClickListener implements View.OnClickListener {
	final BaseActivity activity;

	LoginRedirectClickListener(BaseActivity outer) {
		activity = outer;
	}

	@Override
	public final void onClick(View v) {
		activity.messageDialog.dismiss();
		if (!(activity.context instanceof LoginActivity)) {
			Intent loginIntent = new Intent(activity, LoginActivity.class);
			activity.startActivity(loginIntent);
		}

	}
}
