/*
 * Turns the version query result into one of three dialogs based on updateFlag, and each dialog
 * title ends with the latest version. On a failed query it shows only a toast with the server
 * message.
 */
package com.brarivio.pay.activity.version;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.VersionUpdateResponse;

final class VersionCallback extends HttpResultCallback {

	final AboutUsActivity activity;

	VersionCallback(AboutUsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		// 获取更新项 01:提示更新 02:强制更新 其它：提示无更新
		VersionUpdateResponse updateInfo = (VersionUpdateResponse) result;
		// Flag "01" offers a choice: "later" records the version through UpdateLaterListener, and
		// "now" opens the update link through UpdateNowListener.
		if ("01".equals(updateInfo.getUpdateFlag())) {
			activity.showConfirmTwoButtons(activity.context,
					activity.getString(R.string.DIALOG_UPDATE_TITLE)
							+ updateInfo.getLatestVersion(),
					updateInfo.getUpdateDesc(),
					activity.getString(R.string.Update_later),
					new UpdateLaterListener(activity, updateInfo),
					activity.getString(R.string.Update_now),
					new UpdateNowListener(activity));
		} else if ("02".equals(updateInfo.getUpdateFlag())) {
			// Flag "02" shows a single-button dialog whose only action opens the update link and
			// finishes the activity, so declining is not offered.
			activity.showMessageDialog(activity.getString(R.string.DIALOG_UPDATE_TITLE)
					+ updateInfo.getLatestVersion()
					, updateInfo.getUpdateDesc(),
					activity.getString(R.string.Update_now),
					new UpdateNowDialogListener(activity));
		} else {
			// Any other flag, including null, shows the no-update message, and its button only
			// closes the dialog.
			activity.showMessageDialog(activity.getString(R.string.DIALOG_UPDATE_TITLE)
					+ updateInfo.getLatestVersion(), activity
					.getString(R.string.DIALOG_NO_UPDATE_MSG), activity
					.getString(R.string.sure), new DismissDialogListener(activity));
		}
	}

	@Override
	public void onFault(String errorCode, String errorMessage) {
		activity.showToast(errorMessage);
	}

}
