/*
 * Handles the confirm button of the password popup. When getOutput3() reports 0, it treats the
 * input as empty and shows a toast. Otherwise it starts the key exchange with an
 * AccountAssociateCallback, which keeps this listener so it can reach the activity.
 */
package com.brarivio.pay.sdk.activity.association;

import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.sdk.view.ClickCallback;

final class PasswordConfirmListener implements ClickCallback {

	final AccountAssociationActivity activity;

	private final PassGuardEdit passwordEdit;

	PasswordConfirmListener(AccountAssociationActivity activity, PassGuardEdit passwordEdit) {
		this.activity = activity;
		this.passwordEdit = passwordEdit;
	}

	@Override
	public final void onValidClick() {
		if (this.passwordEdit.getOutput3() == 0) {
			Toast.makeText(this.activity, "输入密码为空",
					Toast.LENGTH_SHORT).show();
		}else {
			// The dialog is shown before the key exchange starts. AccountAssociateCallback hides
			// it on either result.
			this.activity.loadingDialog.show();
			AccountAssociateCallback callback = new AccountAssociateCallback(
					this, this.activity);
			callback.start(passwordEdit);
		}
	}
}
