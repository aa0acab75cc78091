/*
 * Encryption callback for RegisterSetLoginPwdActivity: the encrypted login password is kept in
 * encryptedPwd and the flow continues straight to the static goToSetPayPwd. The extra argument is
 * never read.
 */
package com.brarivio.pay.activity.register;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class SetLoginPwdCallback extends PasswordEncryptor {
    final RegisterSetLoginPwdActivity loginPwdActivity;

    SetLoginPwdCallback(RegisterSetLoginPwdActivity loginPwdActivity, Context context) {
        super(context);
        this.loginPwdActivity = loginPwdActivity;
    }

    @Override
    public final void onEncrypted(Boolean success, String encrypted, String extra) {
        // Stores the encrypted text in encryptedPwd before goToSetPayPwd runs, whatever the
        // success value.
        loginPwdActivity.encryptedPwd = encrypted;
        RegisterSetLoginPwdActivity.goToSetPayPwd(loginPwdActivity);
    }
}
