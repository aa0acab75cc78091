/*
 * Receives the encrypted password, stores the string s in TransferActivity.cardPassword and only
 * then calls submitCardPayment, so that call finds the field already set.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class PasswordEncryptCallback extends PasswordEncryptor {

	PasswordEncryptCallback(PasswordConfirmListener parent, Context context) {
		super(context);
		this.parent = parent;
	}

	final PasswordConfirmListener parent;

	@Override
	public final void onEncrypted(Boolean b, String s, String s1) {
		 
		parent.activity.cardPassword = s;
		parent.activity.submitCardPayment();
	}
}
