package com.brarivio.pay.activity.creditcard;

import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.view.SwipeEndListener;

final class RepaymentConfirmListener implements SwipeEndListener {
    final CreditCardRepaymentActivity activity;

    RepaymentConfirmListener(CreditCardRepaymentActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies the form into activity fields, with spaces stripped from the card number, before
     * sendSmsCode runs last. When canResend is false the typed name is ignored and userName is
     * used.
     */
    public final void onSwipeEnd() {
        activity.bankName = activity.bankNameView.getText().toString();
        activity.cardNumber = EditTextUtil.getTextNoSpaces(activity.cardNumberEdit);
        if (activity.canResend) {
            activity.accountName = activity.nameEdit.getText().toString().trim();
        } else {
            activity.accountName = activity.userName;
        }
        activity.repayAmount = activity.amountEdit.getText().toString();
        activity.sendSmsCode();
    }
}
