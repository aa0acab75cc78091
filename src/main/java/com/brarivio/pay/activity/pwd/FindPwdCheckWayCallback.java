/*
 * Passes the security question reply of password recovery to the check-way screen, and on a fault
 * only shows the server message.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.QuestionResponse;

final class FindPwdCheckWayCallback extends HttpResultCallback {

    final FindPwdCheckWayActivity activity;

    FindPwdCheckWayCallback(FindPwdCheckWayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast assumes the reply object is a QuestionResponse; any other type would throw
        // ClassCastException here.
        QuestionResponse questionResponse = (QuestionResponse) data;
        activity.handleQuestionResult(questionResponse);
    }

    @Override
    public final void onFault(String code, String message) {
        activity.showToast(message);
    }
}
