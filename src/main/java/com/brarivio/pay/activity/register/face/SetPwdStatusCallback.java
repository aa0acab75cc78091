/*
 * A status-request callback for RegisterSetPwdActivity whose only effect, on success and failure
 * alike, is to hide loading. The response and the error message are both ignored.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class SetPwdStatusCallback extends HttpResultCallback {
    final RegisterSetPwdActivity activity;

    SetPwdStatusCallback(RegisterSetPwdActivity t, Context context) {
        super(context);
        activity = t;
    }

    @Override
    public final void onSuccess(Object response) {
        activity.dismissLoading();
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.dismissLoading();
    }
}
