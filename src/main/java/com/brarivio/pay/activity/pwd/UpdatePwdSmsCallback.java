/*
 * Relays the pay password change reply. Success calls onPayPwdModified, and a fault hands its
 * message to showErrorAndReset.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class UpdatePwdSmsCallback extends HttpResultCallback {

    final UpdatePwdActivity activity;

    UpdatePwdSmsCallback(UpdatePwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.onPayPwdModified();
    }

    @Override
    public final void onFault(String code, String message) {
        activity.showErrorAndReset(message);
    }
}
