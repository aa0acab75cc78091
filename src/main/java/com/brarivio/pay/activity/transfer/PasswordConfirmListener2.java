/*
 * Acts when the password dialog's countdown starts. If getOutput3() returns 0, it shows an error
 * toast and clears the field. Otherwise it shows loading, starts encryption with EncryptCallback,
 * and dismisses the payment dialog.
 */
package com.brarivio.pay.activity.transfer;

import com.brarivio.pay.R;
import com.brarivio.pay.encrypt.PasswordEncryptor;
import com.brarivio.pay.view.CountdownCallback;

final class PasswordConfirmListener2 implements CountdownCallback {

	final TransferActivity activity;

	PasswordConfirmListener2(TransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCountdownStarted() {
		if (0 == activity.passwordEdit.getOutput3()) {
			activity.showToastResId(R.string.ERROR_PWD_NULL);
			activity.passwordEdit.clear();
		} else {
			activity.showLoading();
			PasswordEncryptor encryptor = new EncryptCallback(this,
					activity.context);
			encryptor.encryptPassword(activity.passwordEdit);
			// The dialog is dismissed right after encryption starts. Verification continues later
			// from EncryptCallback.
			activity.payDialog.dismiss();
		}
	}

}
