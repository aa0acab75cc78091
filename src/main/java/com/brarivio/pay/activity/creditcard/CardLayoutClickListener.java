package com.brarivio.pay.activity.creditcard;

import android.view.View;

/**
 * Opens the repayment-way list to pick the paying card.
 */
final class CardLayoutClickListener implements View.OnClickListener {
    final RepaymentInputPassActivity activity;

    CardLayoutClickListener(RepaymentInputPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.extras.putString("repayAmt", activity.paymentAmount);
        activity.openPageForResult(RepaymentWayListActivity.class, null, activity.extras, 200);
    }
}
