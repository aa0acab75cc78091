/*
 * Relays the reply to the SMS code request. Success calls onSmsCodeSent on the activity, and a
 * fault only shows the server message.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class UpdatePwdInputTelCodeCallback extends HttpResultCallback {

    final UpdatePwdInputTelCodeActivity activity;

    UpdatePwdInputTelCodeCallback(UpdatePwdInputTelCodeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.onSmsCodeSent();
    }

    @Override
    public final void onFault(String code, String message) {
        activity.showToast(message);
    }
}
