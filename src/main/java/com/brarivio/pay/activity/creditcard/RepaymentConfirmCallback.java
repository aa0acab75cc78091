/*
 * Confirm step for the new repayment screen that captures the amount text. It submits directly if
 * CardAllowedCallback already set smsVerified, and otherwise runs the card query first.
 */
package com.brarivio.pay.activity.creditcard;

import com.brarivio.pay.view.CountdownCallback;

final class RepaymentConfirmCallback implements CountdownCallback {

    final NewCreditCardRepaymentActivity activity;

    RepaymentConfirmCallback(NewCreditCardRepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountdownStarted() {
        activity.repayAmount = activity.paymentEdit.getText().toString();
        if (activity.smsVerified) {
            activity.onSubmitClicked();
        } else {
            activity.queryCreditCard();
        }
    }

}
