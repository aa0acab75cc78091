package com.brarivio.pay.activity.transfer;

import android.app.Activity;
import android.view.View;

/**
 * Back and cancel buttons of the older transfer screens: the screen closes.
 */
final class FinishClickListener implements View.OnClickListener {

	final Activity activity;

	FinishClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
