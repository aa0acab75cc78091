/*
 * Receives the result of the SMS send request started by SmsCodeClickListener. Success shows a
 * sent notice and starts the dialog's button countdown, and failure shows the server's message.
 */
package com.brarivio.pay.view.dialog;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class SmsSendCallback extends HttpResultCallback {
    final SmsCodeDialog2 owner;

    SmsSendCallback(final SmsCodeDialog2 owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object data) {
        // If the context is not a BaseActivity, neither the notice nor the countdown happens.
        if (owner.c instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) owner.c;
            activity.showToast(owner.c.getResources().getString(R.string.SMS_TOS));
            owner.countdown.start();
        }
    }

    @Override
    public final void onFault(String errorCode, String msg) {
        ((BaseActivity) owner.c).showToast(msg);
    }
}
