/*
 * Receives the encryption result for the password field and submits the payment through the owning
 * action's activity. The success flag and the flag string are not read, so submitPayment runs
 * whatever the outcome.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class PasswordEncryptCallback extends PasswordEncryptor {

    final PasswordConfirmAction action;

    PasswordEncryptCallback(PasswordConfirmAction action, Context context) {
        super(context);
        this.action = action;
    }

    @Override
    public final void onEncrypted(Boolean success, String result, String flag) {
        // channelNo must hold the result before submitPayment reads it.
        action.activity.channelNo = result;
        action.activity.submitPayment();
    }

}
