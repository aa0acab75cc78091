/*
 * After encryption, stores the first encrypted value in tokenValue and only then calls
 * resetPayPwd. The success flag and second value are not read.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class FindPwdConfirmPwdCallback extends PasswordEncryptor {

    final FindPwdInputPwdActivity activity;

    FindPwdConfirmPwdCallback(FindPwdInputPwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onEncrypted(Boolean success, String encryptedFirst, String encryptedSecond) {
        activity.tokenValue = encryptedFirst;
        FindPwdInputPwdActivity.resetPayPwd(activity);
    }
}
