/*
 * Serves as the "update now" action of the optional-update confirm dialog. It dismisses
 * confirmDialog, opens Config.getApkUpdate() with ACTION_VIEW, and finishes the about screen.
 */
package com.brarivio.pay.activity.version;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarivio.pay.config.Config;

final class UpdateNowListener implements View.OnClickListener {

	final AboutUsActivity activity;

	UpdateNowListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.confirmDialog.dismiss();
		Uri uri = Uri.parse(Config.getApkUpdate());
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(it);
		activity.finish();

	}

}
