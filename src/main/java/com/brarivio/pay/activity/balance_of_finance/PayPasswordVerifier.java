package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

/**
 * Sends the encrypted pay password on: by account when TYPEBYACC was set, else with PERFLG.
 */
final class PayPasswordVerifier extends PasswordEncryptor {
	final BoF_DealMsgActivity activity;

	PayPasswordVerifier(BoF_DealMsgActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onEncrypted(Boolean result, String password, String confirmPassword) {
		if (activity.isByAccount) {
			BoF_DealMsgActivity.submitTransferByAccount(activity, password);
		} else {
			BoF_DealMsgActivity.submitTransfer(activity, password);
		}
	}
}
