/*
 * Receives the encrypted payment password. If isValid is true, it stores the encrypted value as
 * the activity's payToken, hides the loading indicator and calls requestWithdraw(0). That call
 * queries the payroll summary again so AmountHandler can submit the withdrawal. If isValid is
 * false, this method does nothing.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class PasswordVerifyCallback extends PasswordEncryptor {
    final PasswordConfirmListener passwordConfirmListener;

    PasswordVerifyCallback(PasswordConfirmListener passwordConfirmListener, Context context) {
        super(context);
        this.passwordConfirmListener = passwordConfirmListener;
    }

    @Override
    public final void onEncrypted(Boolean isValid, String encryptedPassword, String token) {
        if (isValid) {
            passwordConfirmListener.activity.payToken = encryptedPassword;
            passwordConfirmListener.activity.dismissLoading();
            passwordConfirmListener.activity.requestWithdraw(0);
        }
    }
}
