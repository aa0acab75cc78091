/*
 * Reply handler for RegisterInputPhoneActivity: success moves to goToCodeInput and a fault shows
 * the message. onError runs the base handling before hiding loading and re-enabling getCodeButton.
 */
package com.brarivio.pay.activity.register;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class InputPhoneCountdownCallback extends HttpResultCallback {
    final RegisterInputPhoneActivity inputPhoneActivity;

    InputPhoneCountdownCallback(RegisterInputPhoneActivity activity, Context context) {
        super(context);
        inputPhoneActivity = activity;
    }

    @Override
    public final void onError() {
        super.onError();
        inputPhoneActivity.dismissLoading();
        // Only onError re-enables the button, so onFault does not touch it.
        inputPhoneActivity.getCodeButton.setEnabled(true);
    }

    @Override
    public final void onSuccess(Object result) {
        inputPhoneActivity.goToCodeInput();
    }

    @Override
    public final void onFault(String code, String message) {
        inputPhoneActivity.showError(message);
    }
}
