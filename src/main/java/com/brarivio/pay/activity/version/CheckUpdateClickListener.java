/*
 * Each click creates a new PhoneCallDialog and stores it in activity.updateDialog. It then sets
 * the close listener and attaches CallServicePhoneListener as the call action before showing the
 * dialog.
 */
package com.brarivio.pay.activity.version;

import android.view.View;

import com.brarivio.pay.view.dialog.PhoneCallDialog;

final class CheckUpdateClickListener implements View.OnClickListener {

	final AboutUsActivity activity;

	CheckUpdateClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.updateDialog = PhoneCallDialog.create(activity);
		activity.updateDialog.setCloseListener();
		activity.updateDialog
				.setCallListener(new CallServicePhoneListener(this));
		activity.updateDialog.show();
	}

}
