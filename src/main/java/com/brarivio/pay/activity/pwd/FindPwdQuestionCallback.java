/*
 * Receives the reply to the security question step in password recovery. Success calls
 * goToInputPwdByQuestion with the fixed value "2" and the stored account, and every fault shows
 * the server message.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class FindPwdQuestionCallback extends HttpResultCallback {

    private final String account;
    final FindPwdQuestionActivity activity;

    FindPwdQuestionCallback(FindPwdQuestionActivity activity, Context context, String account) {
        super(context);
        this.activity = activity;
        this.account = account;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.goToInputPwdByQuestion("2", account);
    }

    @Override
    public final void onFault(String code, String message) {
        activity.showToast(message);
        // Only this return code also closes the screen with result code 201.
        if (ReturnCodes.codeURM00001.equals(code)) {
            activity.setResult(201);
            activity.finish();
        }
    }
}
