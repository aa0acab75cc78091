/*
 * Click handler that opens AboutUsActivity from SettingActivity for a result with request code 3,
 * passing the owner's shared extras Bundle.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.activity.version.AboutUsActivity;

final class SettingAboutClickListener implements View.OnClickListener {
	final SettingActivity owner;

	SettingAboutClickListener(SettingActivity activity) {
		owner = activity;
	}
	
	public final void onClick(View view) {
		owner.openPageForResult(AboutUsActivity.class, null, owner.extras, 3);
	}
}
