/*
 * Routes a click to onFeeTabClick of the activity given at construction. That method selects the
 * fee records and refreshes the list.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

final class FeeTabClickListener implements View.OnClickListener {

    final MobRechargeDetailsActivity_ activity;

    FeeTabClickListener(final MobRechargeDetailsActivity_ mobRechargeDetailsActivity_) {
        activity = mobRechargeDetailsActivity_;
    }

    @Override
    public final void onClick(final View v) {
        activity.onFeeTabClick();
    }

}
