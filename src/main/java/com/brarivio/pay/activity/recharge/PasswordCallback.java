package com.brarivio.pay.activity.recharge;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class PasswordCallback extends PasswordEncryptor {
	final ConfirmClickListener listener;

	PasswordCallback(final ConfirmClickListener confirmclicklistener,final Context cx) {
		super(cx);
		listener = confirmclicklistener;
	}

	/**
	 * The sessionId is stored and the secure keyboard stopped before checkPassword runs. success and
	 * errorMessage are not read here.
	 */
	@Override
	public final void onEncrypted(final Boolean success, final String sessionId, final String errorMessage) {
		listener.activity.sessionId = sessionId;
		listener.activity.passwordEdit.StopPassGuardKeyBoard();
		RechargeInputMoneyActivity.checkPassword(listener.activity,listener.activity.sessionId);
	}
}
