/*
 * Handles the reply to the login-password check by name and ID. On success it opens the password
 * input with way "1"; on error it shows the message as a toast.
 */
package com.brarivio.pay.sdk.activity.pwd;

import android.content.Context;

import com.brarivio.pay.sdk.constants.ResultCodes;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class LoginPwdAuthCallback extends HttpCallback {

    final FindPwdAuthActivity activity;
    /**
     * Holds the encrypted ID number from FindPwdAuthActivity, which ends up under IDNO.
     */
    private final String encryptedPwd;
    private final String realName;

    LoginPwdAuthCallback(FindPwdAuthActivity activity, Context context,
                         String pwdToken, String realName) {
        super(context);
        this.activity = activity;
        this.encryptedPwd = pwdToken;
        this.realName = realName;
    }

    @Override
    public final void onSuccess(Object response) {
        activity.startInputPwdById("1", encryptedPwd, realName);
    }

    @Override
    public final void onError(String code, String msg) {
        activity.showToast(msg);
        // The codeUrm00001 error also closes the screen with result 2.
        if (ResultCodes.codeUrm00001.equals(code)) {
            activity.setResult(2);
            activity.finish();
        }
    }

}
