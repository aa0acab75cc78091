/*
 * Click handler for WealthActivity's right head button that opens PersonalCenterActivity with the
 * owner's extras through openPageWithData.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

final class WealthPersonalClickListener implements View.OnClickListener {
	final WealthActivity owner;

	WealthPersonalClickListener(WealthActivity activity) {
		owner = activity;
	}

	public final void onClick(View view) {
		owner.openPageWithData(PersonalCenterActivity.class, owner.extras, false);
	}
}
