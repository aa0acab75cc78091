/*
 * Serves as the "later" action of the optional-update dialog. It dismisses confirmDialog and saves
 * the offered latest version under the key "SERVER_LAST_VR" through UserInfoStore, so the declined
 * version stays stored after the dialog closes.
 */
package com.brarivio.pay.activity.version;

import android.view.View;

import com.brarivio.pay.http.response.VersionUpdateResponse;
import com.brarivio.pay.util.UserInfoStore;

final class UpdateLaterListener implements View.OnClickListener {

	final AboutUsActivity activity;

	private final VersionUpdateResponse updateInfo;

	UpdateLaterListener(AboutUsActivity activity, VersionUpdateResponse updateInfo) {
		this.activity = activity;
		this.updateInfo = updateInfo;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
		UserInfoStore.saveUserInfo(activity, "SERVER_LAST_VR",
				updateInfo.getLatestVersion());

	}

}
