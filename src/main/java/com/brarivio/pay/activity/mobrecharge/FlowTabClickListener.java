/*
 * Routes a click to onFlowTabClick of the activity given at construction. That method selects the
 * flow records and refreshes the list.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

final class FlowTabClickListener implements View.OnClickListener {

    final MobRechargeDetailsActivity_ activity;

    FlowTabClickListener(final MobRechargeDetailsActivity_ mobRechargeDetailsActivity_) {
        activity = mobRechargeDetailsActivity_;
    }

    @Override
    public final void onClick(final View v) {
        activity.onFlowTabClick();
    }

}
