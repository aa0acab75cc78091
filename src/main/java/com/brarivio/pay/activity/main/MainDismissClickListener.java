/*
 * Click handler that dismisses MainActivity's update dialog first and only then runs the owner's
 * checkWealthUpdate.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

final class MainDismissClickListener implements View.OnClickListener {
	final MainActivity owner;

	MainDismissClickListener(MainActivity activity) {
		owner = activity;
	}

	public final void onClick(View view) {
		owner.updateDialog.dismiss();
		owner.checkWealthUpdate();
	}
}
