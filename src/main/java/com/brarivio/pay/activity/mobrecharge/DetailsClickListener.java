/*
 * Opens MobRechargeDetailsActivity_ through openPageForResult, passing the activity's current
 * extras; any result that comes back carries request code 200.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

final class DetailsClickListener implements View.OnClickListener {
    final MobileRechargeActivity activity;

    DetailsClickListener(MobileRechargeActivity mobileRechargeActivity) {
        this.activity = mobileRechargeActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openPageForResult(MobRechargeDetailsActivity_.class, null, this.activity.extras, 200);
    }
}
