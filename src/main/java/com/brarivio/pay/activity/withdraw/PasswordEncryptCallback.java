/*
 * Takes the encrypted password and stores it as the token on the listener's activity, then calls
 * confirmWithdraw. The result flag and symmetricKey are not read.
 */
package com.brarivio.pay.activity.withdraw;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class PasswordEncryptCallback extends PasswordEncryptor {
    final PasswordCheckListener owner;

    PasswordEncryptCallback(PasswordCheckListener listener, Context c) {
        super(c);
        owner = listener;
    }

    @Override
    public void onEncrypted(Boolean result, String encryptedData, String symmetricKey) {
        owner.owner.token = encryptedData;
        owner.owner.confirmWithdraw();
    }

}
