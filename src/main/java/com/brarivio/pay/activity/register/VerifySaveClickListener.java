/*
 * Button handler on the update prompt that closes confirmDialog and records the offered latest
 * version as SERVER_LAST_VR. VerifyCheckCallback then skips the dialog until isVersionLess reports
 * that stored value as below a later latest version.
 */
package com.brarivio.pay.activity.register;

import android.view.View;

import com.brarivio.pay.http.response.VersionUpdateResponse;
import com.brarivio.pay.util.UserInfoStore;

final class VerifySaveClickListener implements View.OnClickListener {
    final RegisterSetGestureActivity gestureActivity;
    private final VersionUpdateResponse verifyResponse;

    VerifySaveClickListener(RegisterSetGestureActivity activity, VersionUpdateResponse verifyResponse) {
        gestureActivity = activity;
        this.verifyResponse = verifyResponse;
    }

    @Override
    public final void onClick(View v) {
        gestureActivity.confirmDialog.dismiss();
        UserInfoStore.saveUserInfo(gestureActivity, "SERVER_LAST_VR", verifyResponse.getLatestVersion());
    }
}
