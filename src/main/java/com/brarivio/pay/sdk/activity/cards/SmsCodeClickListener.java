/*
 * Send-code button in the SMS popup. It requests an SMS to the mobile number captured at submit,
 * using type code "7", and SmsCodeCallback handles the reply.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.view.View;
import android.view.View.OnClickListener;

import com.brarivio.pay.sdk.http.HttpRequests;

final class SmsCodeClickListener implements OnClickListener {

    final AuthBindCardActivity activity;

    SmsCodeClickListener(AuthBindCardActivity authBindCardActivity) {
        super();
        activity = authBindCardActivity;
    }

    @SuppressWarnings("static-access")
    @Override
    public final void onClick(View view) {
        HttpRequests.getInstance().sendSmsCode("7", activity.mobile, new SmsCodeCallback(this, activity));
    }
}
