/*
 * Reports the password verification reply to the management screen. Success calls
 * onPasswordVerified, and faults go with both code and message to handleVerifyFault.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class PwdManageRequestCallback extends HttpResultCallback {

    final PwdManageActivity activity;

    PwdManageRequestCallback(PwdManageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.onPasswordVerified();
    }

    @Override
    public final void onFault(String code, String message) {
        activity.handleVerifyFault(code, message);
    }
}
