/*
 * Receives the result of the card check in password recovery. Success hands the account and check
 * code kept from construction to the activity's card-based password input step, and every fault
 * shows the server message.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class FindPwdAuthCardCallback extends HttpResultCallback {

    final FindPwdAuthCardActivity activity;
    private final String checkCode;
    private final String account;

    FindPwdAuthCardCallback(FindPwdAuthCardActivity activity, Context context, String account, String checkCode) {
        super(context);
        this.activity = activity;
        this.account = account;
        this.checkCode = checkCode;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.goToInputPwdByCard(account, checkCode);
    }

    @Override
    public final void onFault(String code, String message) {
        activity.showToast(message);
        // Only this return code also closes the screen, returning result code 201 to whatever
        // started it.
        if (ReturnCodes.codeURM00001.equals(code)) {
            activity.setResult(201);
            activity.finish();
        }
    }
}
