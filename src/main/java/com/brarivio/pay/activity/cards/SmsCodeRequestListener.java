/*
 * Swipe-end handler on the SMS dialog's code view that requests a code with the argument "19" and
 * the phone stored by checkCardNumber.
 */
package com.brarivio.pay.activity.cards;

import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.view.SwipeEndListener;

final class SmsCodeRequestListener
    implements SwipeEndListener {

    final AuthBindCardActivity activity;

    SmsCodeRequestListener(AuthBindCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSwipeEnd() {
        ApiClient.getInstance().requestSmsCode("19", activity.phoneNumber, new SmsCodeCallback(this, activity));
    }
}
