package com.brarivio.pay.activity.register.face;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.UserNoResponse;

final class SetPwdCallback extends HttpResultCallback {
    final RegisterSetPwdActivity activity;

    SetPwdCallback(RegisterSetPwdActivity t, Context context) {
        super(context);
        activity = t;
    }

    @Override
    public final void onSuccess(Object response) {
        UserNoResponse commonResponse = (UserNoResponse) response;
        // Registration is finished before the user number goes to requestIdCardCheck. RESULT_OK
        // then closes this screen and the screens waiting on request 200.
        activity.finishRegistration();
        activity.dismissLoading();
        RegisterSetPwdActivity.requestIdCardCheck(activity,
                commonResponse.getUsrNo());
        activity.setResult(-1);
        activity.finish();
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
        activity.dismissLoading();
    }
}
