package com.brarivio.pay.activity.creditcard;

import android.content.Intent;
import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;

import java.math.BigDecimal;

/**
 * Confirms paying from the balance and returns to the caller with PAIDTYP "02".
 */
final class RepaymentWayConfirmClickListener implements View.OnClickListener {

    final RepaymentWayListActivity activity;

    RepaymentWayConfirmClickListener(RepaymentWayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (StringUtils2.isNotBlank(activity.balance) && StringUtils2.isNotBlank(activity.repayAmount)) {
            // balanceDecimal holds the repay amount and repayDecimal holds the balance.
            // Non-numeric text throws NumberFormatException.
            activity.repayDecimal = new BigDecimal(activity.balance);
            activity.balanceDecimal = new BigDecimal(activity.repayAmount);
        }
        // Rejects a missing amount or balance, or an amount above the balance. For example, a balance of 100.00 with an amount of
        // 150.00 shows a toast and returns no result. An equal amount passes.
        if (activity.balanceDecimal == null || activity.repayDecimal == null
                || activity.balanceDecimal.compareTo(activity.repayDecimal) > 0) {
            activity.showToastResId(R.string.ERROR_CREDIT_OTHER_WAY);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("PAIDTYP", "02");
        // The result code is 201 when there is no "mobRecharge" extra, and 199 otherwise.
        if (StringUtils2.isEmpty(activity.extras.getString("mobRecharge"))) {
            activity.setResult(201, intent);
        } else {
            activity.setResult(199, intent);
        }
        activity.finish();
    }

}
