package com.brarivio.pay.activity.creditcard;

import android.content.Intent;

import com.brarivio.pay.R;
import com.brarivio.pay.encrypt.PasswordEncryptor;
import com.brarivio.pay.view.CountdownCallback;

/**
 * Encrypts the typed password and hands it back with the chosen card.
 */
final class ConfirmCallback implements CountdownCallback {
    final RepaymentInputPassActivity activity;

    ConfirmCallback(RepaymentInputPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountdownStarted() {
        if (activity.passwordEdit.getOutput3() == 0) {
            activity.showToastResId(R.string.ERROR_PWD_NULL);
            activity.passwordEdit.clear();
            return;
        }
        new PasswordEncryptor(activity.context) {
            @Override
            public void onEncrypted(Boolean result, String password, String confirmPassword) {
                activity.pendingValue = password;
                Intent intent = new Intent();
                intent.putExtra("PAYPSW", password);
                intent.putExtra("BNKNO", activity.bankNumber);
                intent.putExtra("CRDNO", activity.cardNumber);
                activity.setResult(android.app.Activity.RESULT_OK, intent);
                activity.finish();
            }
        }.encryptPassword(activity.passwordEdit);
    }
}
