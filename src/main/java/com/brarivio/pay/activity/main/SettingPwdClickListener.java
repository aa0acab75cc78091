/*
 * Click handler that opens PwdManageActivity from SettingActivity for a result with request code
 * 16, forwarding the owner's shared extras Bundle.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.activity.pwd.PwdManageActivity;

final class SettingPwdClickListener implements View.OnClickListener {
	final SettingActivity owner;

	SettingPwdClickListener(SettingActivity activity) {
		owner = activity;
	}
	
	public final void onClick(View view) {
		owner.openPageForResult(PwdManageActivity.class, null, owner.extras, 16);
	}
}
