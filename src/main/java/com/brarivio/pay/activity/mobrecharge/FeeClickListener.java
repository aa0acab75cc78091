/*
 * Switches the recharge screen to its mobile-fee tab through onMobileTabClick; it is attached to
 * the rl_recharge_fee layout.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

final class FeeClickListener implements View.OnClickListener {
    final MobRechargeActivityNew_ activity;

    FeeClickListener(MobRechargeActivityNew_ mobRechargeActivityNew_) {
        this.activity = mobRechargeActivityNew_;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onMobileTabClick();
    }
}
