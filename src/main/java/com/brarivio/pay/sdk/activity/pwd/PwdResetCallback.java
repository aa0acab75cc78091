/*
 * Receives the reply to the reset request that PwdSetCallback sends. Success ends the flow through
 * onPwdResetSuccess; failure only shows the message and leaves the input screen open.
 */
package com.brarivio.pay.sdk.activity.pwd;

import android.content.Context;

import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class PwdResetCallback extends HttpCallback {
	
	final FindPwdInputPwdActivity activity;
	
	PwdResetCallback(FindPwdInputPwdActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object response) {
		activity.onPwdResetSuccess();
	}

	@Override
	public final void onError(String code, String msg) {
		activity.showToast(msg);
	}
}
