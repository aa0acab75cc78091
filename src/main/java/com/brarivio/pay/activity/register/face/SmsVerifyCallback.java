/*
 * Handles the SMS-code check. On success it opens IDVerfyActivity with the phone number and code,
 * a server fault shows its message, and a network error hides loading and re-enables the code
 * button.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Context;
import android.os.Bundle;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class SmsVerifyCallback extends HttpResultCallback {
    final RegisterVerifySmsActivity activity;

    SmsVerifyCallback(RegisterVerifySmsActivity t, Context context) {
        super(context);
        activity = t;
    }

    @Override
    public final void onError() {
        super.onError();
        activity.dismissLoading();
        android.widget.Button button = activity.smsButton;
        boolean flag = true;
        button.setEnabled(flag);
    }

    @Override
    public final void onSuccess(Object response) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ishide_verifyFace_navigate", false);
        // The phone and code come from the activity fields set when the next button passed
        // validation.
        bundle.putString("phonenum", activity.phone);
        bundle.putString("smscode", activity.smsCode);
        // Request 200 is what RegisterVerifySmsActivity.onActivityResult checks, so that screen
        // closes once IDVerfyActivity returns RESULT_OK.
        activity.openPageForResult(IDVerfyActivity.class, null, bundle, 200);
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }
}
