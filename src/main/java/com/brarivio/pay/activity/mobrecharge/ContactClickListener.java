/*
 * Routes a tap on the contact icon to onContactsClick; MobRechargeActivityNew_ attaches it when
 * the img_contact view exists.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

final class ContactClickListener implements View.OnClickListener {
    final MobileRechargeActivity activity;

    ContactClickListener(MobileRechargeActivity mobRechargeActivityNew_) {
        this.activity = mobRechargeActivityNew_;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onContactsClick();
    }
}
