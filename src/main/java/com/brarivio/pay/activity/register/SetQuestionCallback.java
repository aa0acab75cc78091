/*
 * Reply handler for RegisterSetQuestionActivity: success calls onRegisterSuccess, and a fault only
 * shows the server message through showError.
 */
package com.brarivio.pay.activity.register;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class SetQuestionCallback extends HttpResultCallback {
    final RegisterSetQuestionActivity questionActivity;

    SetQuestionCallback(RegisterSetQuestionActivity activity, Context context) {
        super(context);
        questionActivity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        questionActivity.onRegisterSuccess();
    }

    @Override
    public final void onFault(String code, String message) {
        questionActivity.showError(message);
    }
}
