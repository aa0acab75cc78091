/*
 * Handles the reply to the certificate request made for FaceVerfyActivity. On success it shows the
 * success toast, hides loading, asks the activity for a token and closes the screen. On failure it
 * shows the server message and hides loading.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.util.ToastUtil;

final class FaceCertCallback extends HttpResultCallback {
    final FaceVerfyActivity activity;

    FaceCertCallback(FaceVerfyActivity t, Context context) {
        super(context);
        activity = t;
    }

    @Override
    public final void onSuccess(Object response) {
        ToastUtil.showResourceToast(activity.context, R.string.FACE_VERFY_CARTIFICATE_SUCCESS_);
        activity.dismissLoading();
        FaceVerfyActivity.requestToken(activity);
        // -1 is Activity.RESULT_OK, so the screen that opened this one sees a success result.
        activity.setResult(-1);
        activity.finish();
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
        activity.dismissLoading();
    }
}
