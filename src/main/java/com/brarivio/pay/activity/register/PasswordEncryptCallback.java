/*
 * Continuation of GestureSetClickListener: when encryption finishes, the encrypted text goes into
 * loginPwd and loginByPassword runs. The success and extra values are not read, so the assignment
 * happens even when success is false.
 */
package com.brarivio.pay.activity.register;

import android.content.Context;

import com.brarivio.pay.encrypt.PasswordEncryptor;

final class PasswordEncryptCallback extends PasswordEncryptor {
    final GestureSetClickListener clickListener;

    PasswordEncryptCallback(GestureSetClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public final void onEncrypted(Boolean success, String encrypted, String extra) {
        clickListener.gestureActivity.loginPwd = encrypted;
        clickListener.gestureActivity.loginByPassword();
    }
}
