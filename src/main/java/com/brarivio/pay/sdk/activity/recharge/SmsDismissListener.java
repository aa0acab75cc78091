/*
 * Clears the pay password field when the user confirms the dialog shown after a failed password
 * check, so the password must be typed again.
 */
package com.brarivio.pay.sdk.activity.recharge;

import com.brarivio.pay.sdk.base.ConfirmCallback;

final class SmsDismissListener implements ConfirmCallback {
	final SmsResultCallback smsResultCallback;

	SmsDismissListener(SmsResultCallback smsResultCallback) {
		this.smsResultCallback = smsResultCallback;
	}

	@Override
	public final void onConfirm() {
		smsResultCallback.activity.passwordEdit.clear();
	}
}
