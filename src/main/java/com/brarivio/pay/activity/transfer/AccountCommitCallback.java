package com.brarivio.pay.activity.transfer;

import com.brarivio.pay.R;
import com.brarivio.pay.encrypt.PasswordEncryptor;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.view.CountdownCallback;

/**
 * The pay password is encrypted, then the amount goes to the payee account.
 */
final class AccountCommitCallback extends PasswordEncryptor implements CountdownCallback {

	final TransferToAccountMsgActivity activity;

	AccountCommitCallback(TransferToAccountMsgActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public final void onCountdownStarted() {
		if (activity.passwordInput.getOutput3() == 0) {
			activity.showToastResId(R.string.ERROR_PWD_NULL);
			return;
		}
		activity.showLoading();
		encryptPassword(activity.passwordInput);
	}

	@Override
	public final void onEncrypted(Boolean result, String password, String confirmPassword) {
		ApiClient.transfer(activity.recipientId, activity.amount, password, "P",
				new TransferPayCallback(activity, activity.handler));
	}
}
