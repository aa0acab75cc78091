/*
 * Stores the encrypted password as the activity's token, then calls confirmWithdraw, so the token
 * is already set when that call runs.
 */
package com.brarivio.pay.activity.withdraw;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class AmountSubmitCallback extends PasswordEncryptor {
    final WithdrawActivity owner;

    AmountSubmitCallback(WithdrawActivity activity, Context c) {
        super(c);
        owner = activity;
    }

    @Override
    public void onEncrypted(Boolean result, String encryptedData, String symmetricKey) {
        owner.token = encryptedData;
        owner.confirmWithdraw();
    }

}
