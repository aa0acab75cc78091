/*
 * Handles the security-question lookup started from FindPwdCheckWayActivity, handing the loaded
 * question back to that activity or showing the error as a toast.
 */
package com.brarivio.pay.sdk.activity.pwd;

import android.content.Context;

import com.brarivio.pay.sdk.http.account.QuestionResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class CheckWayCallback extends HttpCallback {
	
	final FindPwdCheckWayActivity activity;

	CheckWayCallback(FindPwdCheckWayActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object response) {
		// querySecurityQuestion must deliver a QuestionResponse here; any other type fails the cast.
		QuestionResponse queryQuestionResponse = (QuestionResponse) response;
		
		// onQuestionLoaded decides whether a question was actually returned by checking it for
		// blankness.
		activity.onQuestionLoaded(queryQuestionResponse);
	}

	@Override
	public final void onError(String code, String msg) {
		activity.showToast(msg);
	}

}
