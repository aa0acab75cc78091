/*
 * Sends the SMS-code request for SmsCodeDialog2's mobile and stored temporary mobile when its code
 * button is tapped, showing the loading indicator first. SmsSendCallback handles the reply.
 */
package com.brarivio.pay.view.dialog;

import android.view.View;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.ApiClient;

final class SmsCodeClickListener implements View.OnClickListener {
    final SmsCodeDialog2 owner;

    SmsCodeClickListener(final SmsCodeDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Any other context makes the tap do nothing.
        if (owner.c instanceof BaseActivity) {
            BaseActivity in = (BaseActivity) owner.c;
            in.showLoading();
            ApiClient.getInstance().requestSmsCode(owner.mobile, owner.tempUserMobile, new SmsSendCallback(owner, in));
        }
    }
}
