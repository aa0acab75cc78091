/*
 * Receives the encrypted payment password for a delete confirmed in ConfirmPayClickListener. It
 * closes the popup, stores the second argument as cardNo, sends the delete through
 * requestDeleteCard and clears the entry.
 */
package com.brarivio.pay.activity.cards;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class PayPwdEncryptCallback extends PasswordEncryptor {

	final ConfirmPayClickListener parentListener;

	PayPwdEncryptCallback(ConfirmPayClickListener confirmpayclicklistener, Context context) {
		super(context);
		parentListener = confirmpayclicklistener;
	}

	@Override
	public final void onEncrypted(java.lang.Boolean boolean1, String s, String s1) {
		parentListener.activity.deleteDialog.dismiss();
		parentListener.activity.cardNo = s;
		BankCardsActivity.requestDeleteCard(parentListener.activity);
		parentListener.activity.payPasswordInput.clear();
	}
}
