/*
 * Handles the SMS-code request from RegisterVerifySmsActivity. Success starts the countdown
 * through startSmsCountdown, and a server fault shows its message.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class SmsCodeCallback extends HttpResultCallback {
    final RegisterVerifySmsActivity activity;

    SmsCodeCallback(RegisterVerifySmsActivity t, Context context) {
        super(context);
        activity = t;
    }

    @Override
    public final void onError() {
        // The base handler runs first, then this screen hides loading, because the button press
        // showed it before the request.
        super.onError();
        activity.dismissLoading();
        android.widget.Button button = activity.smsButton;
        boolean enabled = true;
        // Re-enables the code button so the user can request again after a network error.
        button.setEnabled(enabled);
    }

    @Override
    public final void onSuccess(Object response) {
        activity.startSmsCountdown();
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }
}
