/*
 * Finishes the password step of a credit card repayment: the hash that PasswordEncryptor produces
 * is stored in the activity's cvv field, and then confirmPay is called.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class EncryptResultCallback extends PasswordEncryptor {
	
	final PasswordConfirmListener owner;

	EncryptResultCallback(PasswordConfirmListener owner, Context context){
		super(context);
		this.owner = owner;
	}
	@Override
	public final void onEncrypted(Boolean isSuccess, String passwordHash,
			String pwkey) {
		owner.activity.cvv = passwordHash;
		owner.activity.confirmPay();
	}
}
