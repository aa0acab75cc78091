/*
 * Routes a tap on the clear icon to onClearClick; MobRechargeActivityNew_ attaches it when the
 * img_delete view exists.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    final MobileRechargeActivity activity;

    DeleteClickListener(MobileRechargeActivity mobRechargeActivityNew_) {
        this.activity = mobRechargeActivityNew_;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onClearClick();
    }
}
