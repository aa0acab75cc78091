/*
 * Takes the output of password encryption and stores the result string as the TransferActivity's
 * password, then calls verifyPassword. The success flag and tag are ignored.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class EncryptCallback extends PasswordEncryptor {

	final PasswordConfirmListener2 listener;

	EncryptCallback(PasswordConfirmListener2 listener, Context context) {
		super(context);
		this.listener = listener;
	}

	@Override
	public void onEncrypted(Boolean success, String result, String tag) {
		listener.activity.password = result;
		listener.activity.verifyPassword();
	}

}
