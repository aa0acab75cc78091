/*
 * Receives the encrypted payment password and passes it to
 * BoF_TransferOutActivity.requestTransferOut.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class PasswordVerifyCallback extends PasswordEncryptor{

	PasswordVerifyCallback(PasswordConfirmListener listener, Context context) {
		super(context);
		activity = listener;
	}

	/**
	 * Holds the listener rather than the activity, and the activity is read through the listener's
	 * own activity field.
	 */
	final PasswordConfirmListener activity;
	
	@Override
	public final void onEncrypted(Boolean isSuccess, String encryptedContent,
			String supportVal) {
		// The encrypted content goes to requestTransferOut on the listener's transfer-out screen.
		BoF_TransferOutActivity.requestTransferOut(activity.activity, encryptedContent);
		
	}
}
