/*
 * Dismisses the activity's messageDialog; VersionCallback attaches it as the only button of the
 * no-update dialog.
 */
package com.brarivio.pay.activity.version;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

	final AboutUsActivity activity;

	DismissDialogListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
	}

}
