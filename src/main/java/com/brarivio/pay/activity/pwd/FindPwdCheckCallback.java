/*
 * Relays the reply to the request sent from the password input screen. Success opens the login
 * password result page, and a fault only shows the server message and leaves the screen open.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class FindPwdCheckCallback extends HttpResultCallback {

    final FindPwdInputPwdActivity activity;

    FindPwdCheckCallback(FindPwdInputPwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.goToLogPwdResult();
    }

    @Override
    public final void onFault(String code, String message) {
        activity.showToast(message);
    }
}
