/*
 * Decides whether to show an update dialog from the version reply. A prompt appears when no
 * skipped version is stored or when isVersionLess says the stored one is below the latest. Flag 01
 * shows an optional two-button dialog, flag 02 shows a single-button dialog handled by
 * ForceUpdateListener, and any other flag shows nothing.
 */
package com.brarivio.pay.activity.login;

import android.content.Context;
import android.text.TextUtils;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.VersionUpdateResponse;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;

final class VersionCheckResponseHandler extends HttpResultCallback {
    final LoginActivity activity;

    VersionCheckResponseHandler(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        VersionUpdateResponse ret = (VersionUpdateResponse) obj;
        String ignoreVersion = UserInfoStore.getUserInfo(activity, "SERVER_LAST_VR");
        // A version saved through Update later suppresses the prompt until isVersionLess(saved,
        // latest) returns true; with nothing saved, every reply with flag 01 or 02 prompts.
        if (TextUtils.isEmpty(ignoreVersion) || !TextUtils.isEmpty(ignoreVersion) && StringUtils2.isVersionLess(ignoreVersion, ret.getLatestVersion())) {
            if ("01".equals(ret.getUpdateFlag())) {
                activity.showConfirmTwoButtons(activity.context,
                        activity.getString(R.string.DIALOG_UPDATE_TITLE) + ret.getLatestVersion(),
                        ret.getUpdateDesc(),
                        activity.getString(R.string.Update_later),
                        new UpdateLaterListener(activity, ret),
                        activity.getString(R.string.Update_now),
                        new UpdateNowListener(activity));
            } else if ("02".equals(ret.getUpdateFlag())) {
                activity.showMessageDialog(
                        activity.getString(
                                R.string.DIALOG_UPDATE_TITLE) + ret.getLatestVersion(),
                        ret.getUpdateDesc(),
                        activity.getString(R.string.Update_now), new ForceUpdateListener(activity));
            }
        }
    }
}
