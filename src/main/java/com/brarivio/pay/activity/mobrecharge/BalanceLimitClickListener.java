/*
 * Forwards a click on the balance-limit text to onBalanceRechargeClick; MobRechargeActivityNew_
 * attaches it when the tv_balance_limit view exists.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

final class BalanceLimitClickListener implements View.OnClickListener {
    final MobRechargeActivityNew_ activity;

    BalanceLimitClickListener(MobRechargeActivityNew_ mobRechargeActivityNew_) {
        this.activity = mobRechargeActivityNew_;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBalanceRechargeClick();
    }
}
