/*
 * Opens RechargeCardsActivity for a result with request code 17. The activity's accountType is
 * passed under TRADE_TYP in the shared extras bundle.
 */
package com.brarivio.pay.activity.withdraw;

import android.view.View;

import com.brarivio.pay.activity.recharge.RechargeCardsActivity;

final class RechargeClickListener implements View.OnClickListener {
    final WithdrawActivity owner;

    RechargeClickListener(WithdrawActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.extras.putString("TRADE_TYP", owner.accountType);
        owner.openPageForResult(RechargeCardsActivity.class, null, owner.extras, 17);
    }

}
