/*
 * Receives the result of checking the code submitted from SmsCodeDialog2. On success it passes the
 * code the user typed, not the response data, to the dialog's listener, and it does nothing when
 * no listener is set. On failure it shows the server's message through the given activity.
 */
package com.brarivio.pay.view.dialog;

import android.content.Context;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class SmsVerifyCallback extends HttpResultCallback {
    final SmsCodeDialog2 owner;
    private final String code;
    private final BaseActivity activity;

    SmsVerifyCallback(final SmsCodeDialog2 owner, Context context, String code, BaseActivity activity) {
        super(context);
        this.owner = owner;
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        if (owner.listener != null) {
            owner.listener.onCodeReceived(code);
        }
    }

    @Override
    public final void onFault(String errorCode, String msg) {
        activity.showToast(msg);
    }
}
