package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

/**
 * Shows the saved numbers under the number field when it gains focus.
 */
final class MobFocusChangeListener implements View.OnFocusChangeListener {
    final MobileRechargeActivity activity;

    MobFocusChangeListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && activity.autoAdapter != null) {
            activity.mobileInput.showDropDown();
        }
    }
}
