/*
 * Handles the captcha check made by requestSmsWithCaptcha. Success opens the SMS popup, which
 * showSmsPopup keeps to one instance, and failure shows the server message.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.content.Context;

import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class SmsSentCallback extends HttpCallback {

    final AuthBindCardActivity activity;

    SmsSentCallback(AuthBindCardActivity authBindCardActivity, Context context) {
        super(context);
        activity = authBindCardActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        activity.showSmsPopup();
    }

    @Override
    public final void onError(String code, String message) {
        activity.showToast(message);
    }
}
