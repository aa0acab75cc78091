/*
 * Receives the password-encryption result for RegisterSetPwdActivity. On success it stores the
 * encrypted login password and submits registration; on failure it does nothing, and the confirm
 * value is ignored.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class SetPwdEncryptCallback extends PasswordEncryptor {
    final RegisterSetPwdActivity activity;

    SetPwdEncryptCallback(RegisterSetPwdActivity t, Context context) {
        super(context);
        activity = t;
    }

    @Override
    public final void onEncrypted(Boolean success, String pwd,
                                  String cfmPwd) {
        // success is a Boolean that gets unboxed here, so a null value would throw
        // NullPointerException.
        if (success) {
            activity.loginPwd = pwd;
            RegisterSetPwdActivity.submitRegister(activity);
        }
    }
}
