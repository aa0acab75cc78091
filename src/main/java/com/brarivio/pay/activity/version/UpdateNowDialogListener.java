/*
 * Serves as the only button of the forced-update message dialog. It dismisses messageDialog, opens
 * Config.getApkUpdate() with ACTION_VIEW, and then finishes the about screen.
 */
package com.brarivio.pay.activity.version;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarivio.pay.config.Config;

final class UpdateNowDialogListener implements View.OnClickListener {

	final AboutUsActivity activity;

	UpdateNowDialogListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.messageDialog.dismiss();
		Uri uri = Uri.parse(Config.getApkUpdate());
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(it);
		activity.finish();
	}

}
