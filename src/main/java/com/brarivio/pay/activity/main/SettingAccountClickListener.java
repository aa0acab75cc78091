/*
 * Click handler that opens AccountManageActivity from SettingActivity for a result with request
 * code 200, carrying along the owner's shared extras.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.activity.account.AccountManageActivity;

final class SettingAccountClickListener implements View.OnClickListener {
	final SettingActivity owner;

	SettingAccountClickListener(SettingActivity activity) {
		owner = activity;
	}
	
	public final void onClick(View view) {
		owner.openPageForResult(AccountManageActivity.class, null, owner.extras, 200);
	}
}
