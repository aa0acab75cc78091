/*
 * Switches the recharge screen to its flow tab through onFlowTabClick; it is attached to the
 * rl_recharge_flow layout.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

final class FlowClickListener implements View.OnClickListener {
    final MobRechargeActivityNew_ activity;

    FlowClickListener(MobRechargeActivityNew_ mobRechargeActivityNew_) {
        this.activity = mobRechargeActivityNew_;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onFlowTabClick();
    }
}
