/*
 * Confirm button for the security dialog. When pwdPt.getOutput3() is 0 it shows
 * ERROR_LOGIN_PWD_NULL. Otherwise it sets pendingLogin, calls AppManager finishAll, shows loading
 * and starts encryption, whose callback stores loginPwd and calls loginByPassword.
 */
package com.brarivio.pay.activity.register;

import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.receiver.AppManager;

final class GestureSetClickListener implements View.OnClickListener {
    final RegisterSetGestureActivity gestureActivity;

    GestureSetClickListener(RegisterSetGestureActivity activity) {
        gestureActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (gestureActivity.pwdPt.getOutput3() == 0) {
            gestureActivity.showToastResId(R.string.ERROR_LOGIN_PWD_NULL);
        } else {
            gestureActivity.pendingLogin = true;
            AppManager.getInstance().finishAll();
            gestureActivity.showLoading();
            new PasswordEncryptCallback(this, gestureActivity).encryptPasswordWithRequest(gestureActivity.pwdPt, gestureActivity.userId);
            // The dialog closes right after the encryption request is handed off.
            gestureActivity.securityDialog.dismiss();
        }
    }
}
