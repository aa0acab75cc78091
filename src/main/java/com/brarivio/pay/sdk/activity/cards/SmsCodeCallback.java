/*
 * Handles the SMS-send request started by SmsCodeClickListener and reaches the activity through
 * that listener. On success it shows the sent notice and restarts the resend countdown. On error
 * it only shows the message, leaving any running timer alone.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.content.Context;

import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.config.Config;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class SmsCodeCallback extends HttpCallback {

    final SmsCodeClickListener clickListener;

    SmsCodeCallback(SmsCodeClickListener smscodeclicklistener, Context context) {
        super(context);
        clickListener = smscodeclicklistener;
    }

    @Override
    public final void onSuccess(Object obj) {
        clickListener.activity.showToast(clickListener.activity.getResources().getString(ResourceIds.SMS_TOS));
        // A new timer replaces any running one on every success, and it runs for
        // Config.sessionTimeoutMillis.
        if (clickListener.activity.smsTimer != null) {
            clickListener.activity.smsTimer.cancel();
        }
        clickListener.activity.smsTimer = new ButtonCountDownTimer(clickListener.activity, Config.sessionTimeoutMillis);
        clickListener.activity.smsTimer.start();
    }

    @Override
    public final void onError(String code, String message) {
        clickListener.activity.showToast(message);
    }
}
