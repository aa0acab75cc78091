/*
 * When the verification countdown starts, copies the repayment form into the activity's bankName,
 * cardNumber, repayAmount and accountName fields. It then either validates and pays or looks up
 * the bank, as the comment below describes.
 */
package com.brarivio.pay.activity.creditcard;

import android.view.View;

import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.view.CountdownCallback;

final class RepaymentVerifyListener implements CountdownCallback {
    final CreditCardRepaymentActivity activity;

    RepaymentVerifyListener(CreditCardRepaymentActivity activity) {
        this.activity = activity;
    }

    public final void onCountdownStarted() {
        // With canResend set, the typed name is used, trimmed. Without it, the typed name is
        // ignored and userName is used. All fields are set before the branch, so whichever call
        // runs comes after them.
        if (activity.canResend) {
            activity.accountName = activity.nameEdit.getText().toString().trim();
        } else {
            activity.accountName = activity.userName;
        }
        activity.bankName = activity.bankNameView.getText().toString();
        activity.cardNumber = EditTextUtil.getTextNoSpaces(activity.cardNumberEdit);
        activity.repayAmount = activity.amountEdit.getText().toString();
        // A visible bank row leads to validateAndPay. A hidden one, as a failed lookup leaves it,
        // triggers a lookup through queryBankByCard(true).
        if (activity.bankLayout.getVisibility() == View.VISIBLE) {
            activity.validateAndPay();
        } else {
            activity.queryBankByCard(true);
        }
    }
}
