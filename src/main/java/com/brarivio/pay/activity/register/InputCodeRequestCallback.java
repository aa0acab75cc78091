/*
 * Reply handler for the code request in RegisterInputCodeActivity: success calls resendSmsCode and
 * any fault shows the server message, with no retry or button change here.
 */
package com.brarivio.pay.activity.register;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class InputCodeRequestCallback extends HttpResultCallback {
    final RegisterInputCodeActivity inputCodeActivity;

    InputCodeRequestCallback(RegisterInputCodeActivity activity, Context context) {
        super(context);
        inputCodeActivity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        inputCodeActivity.resendSmsCode();
    }

    @Override
    public final void onFault(String code, String message) {
        inputCodeActivity.showError(message);
    }
}
