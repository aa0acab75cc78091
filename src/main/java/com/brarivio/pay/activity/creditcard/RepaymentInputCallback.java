package com.brarivio.pay.activity.creditcard;

import com.brarivio.pay.view.SwipeEndListener;

/**
 * Takes a snapshot of the amount at the end of the swipe, so sendSmsCode uses the latest text.
 */
final class RepaymentInputCallback implements SwipeEndListener {

    final NewCreditCardRepaymentActivity activity;

    RepaymentInputCallback(NewCreditCardRepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSwipeEnd() {
        activity.repayAmount = activity.paymentEdit.getText().toString();
        activity.sendSmsCode();
    }

}
