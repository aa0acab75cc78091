/*
 * Receives the reply to the security answer check in password recovery. Success calls
 * goToInputPwdByQuestionAlt with the fixed value "3" and the stored account, and every fault shows
 * the server message.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class FindPwdQuestionAnswerCallback extends HttpResultCallback {

    private final String account;
    final FindPwdQuestionActivity activity;

    FindPwdQuestionAnswerCallback(FindPwdQuestionActivity activity, Context context, String account) {
        super(context);
        this.activity = activity;
        this.account = account;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.goToInputPwdByQuestionAlt("3", account);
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
