/*
 * After encryption, hands the first encrypted value to verifyPassword on the activity reached
 * through the save listener. The success flag and second value are not read.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class PwdManageEncryptCallback extends PasswordEncryptor {

    final PwdManageSaveClickListener listener;

    PwdManageEncryptCallback(PwdManageSaveClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void onEncrypted(Boolean success, String encryptedFirst, String encryptedSecond) {
        listener.activity.verifyPassword(encryptedFirst);
    }
}
