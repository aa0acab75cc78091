/*
 * Handles the reply to the email registration request: success opens ResultEmailRegister for a
 * result with request code 200, carrying groupRegister.extras, and any fault shows the message and
 * always calls requestCode.
 */
package com.brarivio.pay.activity.register;

import android.content.Context;

import com.brarivio.pay.activity.result.ResultEmailRegister;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class EmailRegisterCallback extends HttpResultCallback {
    final GroupEmployeeRegister groupRegister;

    EmailRegisterCallback(GroupEmployeeRegister register, Context context) {
        super(context);
        groupRegister = register;
    }

    @Override
    public final void onSuccess(Object result) {
        groupRegister.openPageForResult(ResultEmailRegister.class, "", groupRegister.extras, 200);
    }

    @Override
    public final void onFault(String code, String message) {
        groupRegister.showError(message);
        groupRegister.requestCode();
    }
}
