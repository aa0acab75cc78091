/*
 * Relays the reply to the submit request from the password input screen. Success opens the pay
 * password result page, and a fault only shows the server message.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class FindPwdSubmitCallback extends HttpResultCallback {

    final FindPwdInputPwdActivity activity;

    FindPwdSubmitCallback(FindPwdInputPwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.goToPayPwdResult();
    }

    @Override
    public final void onFault(String code, String message) {
        activity.showToast(message);
    }
}
