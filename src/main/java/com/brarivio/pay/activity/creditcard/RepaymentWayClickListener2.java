/*
 * Opens the repayment-way list for result 200 after writing the current amount as repayAmt and the
 * balance-pay flag as isPayForSelf into the shared extras.
 */
package com.brarivio.pay.activity.creditcard;

import android.view.View;

final class RepaymentWayClickListener2 implements View.OnClickListener {

    final NewCreditCardRepaymentActivity activity;

    RepaymentWayClickListener2(NewCreditCardRepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.extras.putString("repayAmt", activity.repayAmount);
        activity.extras.putBoolean("isPayForSelf", activity.isBalancePay);
        activity.openPageForResult(RepaymentWayListActivity.class, null, activity.extras, 200);
    }

}
