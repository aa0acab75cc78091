/*
 * Result handler for a request made by GroupEmployeeRegister: success moves on to sendVerifyEmail
 * with the phone captured at construction, and a failure shows the server message and, only for
 * ReturnCodes.code900008, also calls requestCode.
 */
package com.brarivio.pay.activity.register;

import android.content.Context;

import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class CodeSubmitCallback extends HttpResultCallback {
    final GroupEmployeeRegister groupRegister;
    private final String phone;

    CodeSubmitCallback(GroupEmployeeRegister register, Context context, String phone) {
        super(context);
        groupRegister = register;
        this.phone = phone;
    }

    @Override
    public final void onSuccess(Object result) {
        groupRegister.sendVerifyEmail(phone);
    }

    @Override
    public final void onFault(String code, String message) {
        groupRegister.showError(message);
        if (ReturnCodes.code900008.equals(code)) {
            groupRegister.requestCode();
        }
    }
}
