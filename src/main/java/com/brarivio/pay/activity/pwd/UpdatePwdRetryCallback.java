/*
 * Relays the reset request reply. Success opens the result page via goToResult, and a fault passes
 * only the message, not the code, to handleResetFault.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class UpdatePwdRetryCallback extends HttpResultCallback {

    final UpdatePwdActivity activity;

    UpdatePwdRetryCallback(UpdatePwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.goToResult();
    }

    @Override
    public final void onFault(String code, String message) {
        activity.handleResetFault(message);
    }
}
