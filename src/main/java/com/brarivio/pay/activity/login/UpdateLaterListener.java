/*
 * Later button of the optional update dialog: it dismisses the dialog and stores the offered
 * version under SERVER_LAST_VR. VersionCheckResponseHandler then prompts again only when
 * isVersionLess reports that stored version below a later offer.
 */
package com.brarivio.pay.activity.login;

import android.view.View;

import com.brarivio.pay.http.response.VersionUpdateResponse;
import com.brarivio.pay.util.UserInfoStore;

final class UpdateLaterListener implements View.OnClickListener {
    final LoginActivity activity;
    private final VersionUpdateResponse ret;

    UpdateLaterListener(LoginActivity activity, VersionUpdateResponse ret) {
        this.activity = activity;
        this.ret = ret;
    }

    @Override
    public final void onClick(View v) {
        activity.confirmDialog.dismiss();
        UserInfoStore.saveUserInfo(activity, "SERVER_LAST_VR", ret.getLatestVersion());
    }
}
