/*
 * Decides whether to show the update dialog after a version check by comparing the response's
 * latest version with SERVER_LAST_VR in UserInfoStore. VerifySaveClickListener writes that value
 * when its button is clicked.
 */
package com.brarivio.pay.activity.register;

import android.content.Context;
import android.text.TextUtils;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.VersionUpdateResponse;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;

final class VerifyCheckCallback extends HttpResultCallback {
    final RegisterSetGestureActivity gestureActivity;

    VerifyCheckCallback(RegisterSetGestureActivity activity, Context context) {
        super(context);
        gestureActivity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        VersionUpdateResponse verifyResponse = (VersionUpdateResponse) result;
        String lastVersion = UserInfoStore.getUserInfo(gestureActivity, "SERVER_LAST_VR");
        // With nothing stored the dialog always shows. With a stored value it shows only when
        // isVersionLess(stored, latest) is true.
        if (!TextUtils.isEmpty(lastVersion)) {
            if (!TextUtils.isEmpty(lastVersion) && !StringUtils2.isVersionLess(lastVersion, verifyResponse.getLatestVersion())) {
                return;
            }
        }
        RegisterSetGestureActivity.showUpdateDialog(gestureActivity, verifyResponse);
    }
}
