/*
 * Reply handler for RegisterInputCodeActivity: success advances to openSetLoginPwd, and a fault
 * only shows the message. onError runs the base handling, then hides loading and re-enables
 * codeButton.
 */
package com.brarivio.pay.activity.register;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class InputCodeCountdownCallback extends HttpResultCallback {
    final RegisterInputCodeActivity inputCodeActivity;

    InputCodeCountdownCallback(RegisterInputCodeActivity activity, Context context) {
        super(context);
        inputCodeActivity = activity;
    }

    @Override
    public final void onError() {
        super.onError();
        inputCodeActivity.dismissLoading();
        // Re-enabling lets the user press the button again, while onFault leaves it as it is.
        inputCodeActivity.codeButton.setEnabled(true);
    }

    @Override
    public final void onSuccess(Object result) {
        inputCodeActivity.openSetLoginPwd();
    }

    @Override
    public final void onFault(String code, String message) {
        inputCodeActivity.showError(message);
    }
}
