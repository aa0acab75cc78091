/*
 * After encryption, stores the first encrypted value as oldPwdCipher and the second as
 * newPwdCipher, then calls modifyLoginPwd once both fields are set.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class UpdatePwdFirstEncryptCallback extends PasswordEncryptor {

    final UpdatePwdActivity activity;

    UpdatePwdFirstEncryptCallback(UpdatePwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onEncrypted(Boolean success, String encryptedFirst, String encryptedSecond) {
        activity.oldPwdCipher = encryptedFirst;
        activity.newPwdCipher = encryptedSecond;
        activity.modifyLoginPwd();
    }
}
