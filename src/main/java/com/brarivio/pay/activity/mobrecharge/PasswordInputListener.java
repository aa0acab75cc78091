/*
 * Takes the value from the password dialog, stores it on the activity, shows loading, starts
 * encryption through TokenCallback and closes the dialog. TokenCallback later hides the loading
 * and calls submitPay.
 */
package com.brarivio.pay.activity.mobrecharge;

import com.brarivio.pay.view.dialog.SmsCodeListener;

/**
 * 输入确认后加密密码并关闭密码框
 *
 */

final class PasswordInputListener implements SmsCodeListener {
	
	final MobileRechargeActivity activity;

    PasswordInputListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onCodeReceived(String password) {
		activity.qrMercOrderNo = password;
		// Loading is shown before encryption starts because TokenCallback.onEncrypted is what
		// dismisses it.
		activity.showLoading();
		new TokenCallback(this, activity.context).encryptPassword(activity.passwordEdit);
		activity.passwordDialog.dismiss();
	}
}
