package com.brarivio.pay.application;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.util.ToastUtil;

/**
 * Handles the result of sendDeviceToken. Success is ignored; a fault shows the server message as a
 * toast.
 */
final class RegisterResponseHandler extends HttpResultCallback {
    @Override
    public final void onSuccess(Object obj) {
    }

    @Override
    public final void onFault(String errorCode, String faultMsg) {
        // Duration 10000 and 17 are passed to ToastUtil as given.
        ToastUtil.showToast(this.registerCallback.application.getApplicationContext(), faultMsg, 10000, 17);
    }

    final PushRegisterCallback registerCallback;

    RegisterResponseHandler(PushRegisterCallback registerCallback, Context context) {
        super(context);
        this.registerCallback = registerCallback;
    }
}
