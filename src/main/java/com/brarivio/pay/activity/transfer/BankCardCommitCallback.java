package com.brarivio.pay.activity.transfer;

import com.brarivio.pay.R;
import com.brarivio.pay.encrypt.PasswordEncryptor;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.view.CountdownCallback;

import java.io.UnsupportedEncodingException;

/**
 * The pay password is encrypted, then the amount goes to the card (number AES-encrypted).
 */
final class BankCardCommitCallback extends PasswordEncryptor implements CountdownCallback {

	final TransferToBankCardMsgActivity activity;

	BankCardCommitCallback(TransferToBankCardMsgActivity activity) {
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
		String cardNo = "";
		try {
			cardNo = AesCipher.encrypt(activity.cardNo);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ApiClient.payByCard(cardNo, activity.amount, password, activity.bankNo,
				new TransferPayCallback(activity, activity.handler));
	}
}
