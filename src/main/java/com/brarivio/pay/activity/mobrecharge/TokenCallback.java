package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

/**
 * 密码加密后的回调
 *
 */

final class TokenCallback extends PasswordEncryptor {
	
	final PasswordInputListener owner;
    
    TokenCallback(PasswordInputListener listener, Context context) {
        super(context);
        this.owner = listener;
    }

	@Override
	public final void onEncrypted(Boolean success, String password, String paymentToken) {
		// Loading is dismissed and the password stored before submitPay sends it. This
		// runs whatever success holds.
		owner.activity.dismissLoading();
		owner.activity.sessionKey = password;
		MobileRechargeActivity.submitPay(owner.activity);
    }
}
