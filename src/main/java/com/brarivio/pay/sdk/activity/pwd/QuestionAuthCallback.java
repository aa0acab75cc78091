/*
 * Handles the reply to the login-password security-question check. On success it passes the answer
 * to startInputPwdForLogin with way "2"; on error it shows the message as a toast.
 */
package com.brarivio.pay.sdk.activity.pwd;

import android.content.Context;

import com.brarivio.pay.sdk.constants.ResultCodes;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class QuestionAuthCallback extends HttpCallback {

    final FindPwdQuestionActivity activity;
    private final String answer;

    QuestionAuthCallback(FindPwdQuestionActivity activity,
                         Context context, String answer) {
        super(context);
        this.activity = activity;
        this.answer = answer;
    }

    @Override
    public final void onSuccess(Object response) {
        activity.startInputPwdForLogin("2", answer);
    }

    @Override
    public final void onError(String code, String msg) {
        activity.showToast(msg);
        // On codeUrm00001 the question screen also closes, reporting result 2 to the screen that
        // started it.
        if (ResultCodes.codeUrm00001.equals(code)) {
            activity.setResult(2);
            activity.finish();
        }
    }

}
