/*
 * Handles the reply to the pay-password security-question check sent with way "3". On success it
 * passes the answer on with that same code; on error it shows the message as a toast.
 */
package com.brarivio.pay.sdk.activity.pwd;

import android.content.Context;

import com.brarivio.pay.sdk.constants.ResultCodes;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class QuestionPayCallback extends HttpCallback {

	final FindPwdQuestionActivity activity;
	private final String answer;

	QuestionPayCallback(FindPwdQuestionActivity activity, Context context,
			String answer) {
		super(context);
		this.activity = activity;
		this.answer = answer;
	}

	@Override
	public final void onSuccess(Object response) {
		activity.startInputPwdForPay("3", answer);
	}

	@Override
	public final void onError(String code, String msg) {
		activity.showToast(msg);
		// The codeUrm00001 error also ends the screen with result 2.
		if (ResultCodes.codeUrm00001.equals(code)) {
			activity.setResult(2);
			activity.finish();
		}
	}

}
