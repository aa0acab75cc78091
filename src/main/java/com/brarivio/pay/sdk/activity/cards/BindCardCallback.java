/*
 * Handles the bindCard reply: success runs onBindSuccess, which closes the screen with result 2,
 * and failure shows the server message.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.content.Context;

import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class BindCardCallback extends HttpCallback {
	
	final AuthBindCardActivity activity;

	BindCardCallback(AuthBindCardActivity authBindCardActivity, Context context) {
		super(context);
		activity = authBindCardActivity;
	}

	@Override
	public final void onSuccess(Object obj) {
		activity.onBindSuccess();
	}

	@Override
	public final void onError(String code, String message) {
		activity.showToast(message);
	}
}
