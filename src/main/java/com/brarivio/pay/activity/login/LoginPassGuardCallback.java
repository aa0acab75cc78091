/*
 * Receives the encrypted password from PasswordEncryptor and stores it as the activity's
 * passwordCipher. When the account and password are present, it sends the login request with
 * LoginResponseHandler as the callback.
 */
package com.brarivio.pay.activity.login;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.encrypt.PasswordEncryptor;
import com.brarivio.pay.http.ApiClient;

final class LoginPassGuardCallback extends PasswordEncryptor {
    final LoginActivity activity;

    LoginPassGuardCallback(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onEncrypted(Boolean success, String cipher, String errorResId) {
        activity.passwordCipher = cipher;
        activity.showLoading();
        // The account is checked again here because tel was read before encryption began; an empty
        // or null value shows the prompt and clears the field.
        if ("".equals(activity.tel) || activity.tel == null) {
            activity.showToastResId(R.string.login_input_tel);
            activity.telInput.setText("");
        } else {
            // When getOutput3 returns 0, the password prompt is shown and the field is cleared
            // instead of logging in.
            if (activity.passwordInput.getOutput3() == 0) {
                activity.showToastResId(R.string.login_input_password);
                activity.passwordInput.clear();
            } else {
                ApiClient api = ApiClient.getInstance();
                api.login(activity.tel,
                        activity.passwordCipher, "0",
                        new LoginResponseHandler(activity, activity));
            }
        }
    }
}
