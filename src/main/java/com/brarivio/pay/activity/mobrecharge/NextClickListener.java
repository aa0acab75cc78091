/*
 * Routes a tap on the btn_next button to onSubmitClick; it is attached in onViewChanged when the
 * button exists.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    final MobileRechargeActivity activity;

    NextClickListener(MobileRechargeActivity mobRechargeActivityNew_) {
        this.activity = mobRechargeActivityNew_;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onSubmitClick();
    }
}
