/*
 * Handles the face-verify reply. Success marks the activity verified and keeps the journal number,
 * both as verifyToken and in extras under JRN_NO. It then continues the way the click listener's
 * last branch does, by the ID-card submit or the password page.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.ValidityResponse;

final class FaceVerfyJrnCallback extends HttpResultCallback {
    final FaceVerfyActivity activity;

    FaceVerfyJrnCallback(FaceVerfyActivity t, Context context) {
        super(context);
        activity = t;
    }

    @Override
    public final void onSuccess(Object response) {
        ValidityResponse resp = (ValidityResponse) response;
        FaceVerfyActivity.markVerified(activity);
        activity.verifyToken = resp.getJournalNo();
        // The journal number must be in extras before openPageForResult, because extras is the
        // bundle passed to RegisterSetPwdActivity.
        activity.extras.putString("JRN_NO", activity.verifyToken);
        activity.dismissLoading();
        if (activity.hideNavigate) {
            FaceVerfyActivity.submitIdCardVerify(activity);
        } else {
            activity.openPageForResult(RegisterSetPwdActivity.class,
                    null, activity.extras, 200);
        }
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
        activity.dismissLoading();
    }
}
