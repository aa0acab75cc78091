/*
 * Closes the activity's shared confirm dialog, then opens the bind-card page for result, passing
 * the activity's extras under request code 200.
 */
package com.brarivio.pay.base;

import android.view.View;

import com.brarivio.pay.activity.cards.AuthBindCardActivity_;

/**
 * 监听实名认证和绑卡
 * 
 */
final class AuthBindCardClickListener implements View.OnClickListener {
	final BaseActivity activity;

	AuthBindCardClickListener(BaseActivity outer) {
		activity = outer;
	}

	@Override
	public final void onClick(View v) {
		activity.confirmDialog.dismiss();
		activity.openPageForResult(AuthBindCardActivity_.class, null, activity.extras, 200);
	}
}
