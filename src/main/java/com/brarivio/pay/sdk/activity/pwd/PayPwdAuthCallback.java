/*
 * Handles the reply to the pay-password check by name and ID. On success it opens the password
 * input with way "2", the same way code the request used.
 */
package com.brarivio.pay.sdk.activity.pwd;

import android.content.Context;

import com.brarivio.pay.sdk.constants.ResultCodes;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class PayPwdAuthCallback extends HttpCallback {

    final FindPwdAuthActivity activity;
    private final String realName;
    /**
     * The encrypted ID number, which startInputPwdByName stores under IDNO.
     */
    private final String encryptedPwd;

    PayPwdAuthCallback(FindPwdAuthActivity activity, Context context,
                       String realName, String pwdToken) {
        super(context);
        this.activity = activity;
        this.realName = realName;
        this.encryptedPwd = pwdToken;
    }

    @Override
    public final void onSuccess(Object response) {
        activity.startInputPwdByName("2", realName, encryptedPwd);
    }

    @Override
    public final void onError(String code, String msg) {
        activity.showToast(msg);
        // For codeUrm00001 the toast is followed by result 2 and finish.
        if (ResultCodes.codeUrm00001.equals(code)) {
            activity.setResult(2);
            activity.finish();
        }
    }

}
