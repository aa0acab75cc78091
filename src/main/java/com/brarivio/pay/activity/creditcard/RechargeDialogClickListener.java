/*
 * Dialog button handler for the recharge offer. It dismisses the dialog first, then opens the
 * recharge amount page for result with request code 1 and the repayment screen's extras.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.DialogInterface;

import com.brarivio.pay.activity.recharge.RechargeInputMoneyActivity;

final class RechargeDialogClickListener implements DialogInterface.OnClickListener {

    final CreditCardRepaymentActivity activity;

    RechargeDialogClickListener(CreditCardRepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        dialog.dismiss();
        activity.openPageForResult(RechargeInputMoneyActivity.class, null, activity.extras, 1);
    }

}
