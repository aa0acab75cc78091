/*
 * HTTP callback for the captcha check in verifyCaptcha; a passed check opens the SMS code dialog
 * through showSmsDialog, and a failure shows the message.
 */
package com.brarivio.pay.activity.cards;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class SmsDialogCallback extends HttpResultCallback {

	final AuthBindCardActivity activity;

	SmsDialogCallback(AuthBindCardActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object obj) {
		activity.showSmsDialog();
	}

	@Override
	public final void onFault(String code, String message) {
		activity.showToast(message);
	}
}
