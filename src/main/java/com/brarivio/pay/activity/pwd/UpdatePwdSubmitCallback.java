/*
 * Relays the login password change reply. Success calls onLoginPwdModified, and a fault passes
 * both code and message to handleModifyFault.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class UpdatePwdSubmitCallback extends HttpResultCallback {

    final UpdatePwdActivity activity;

    UpdatePwdSubmitCallback(UpdatePwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.onLoginPwdModified();
    }

    @Override
    public final void onFault(String code, String message) {
        activity.handleModifyFault(code, message);
    }
}
