/*
 * Passes its activity to the static onMobileInputChanged when formatting finishes; it holds no
 * state beyond that reference.
 */
package com.brarivio.pay.activity.mobrecharge;

import com.brarivio.pay.util.FormatCallback;

/**
 * Reloads the recharge screen through MobileRechargeActivity.onMobileInputChanged once formatting completes.
 */
final class ReloadListener implements FormatCallback {
    final MobileRechargeActivity activity;

    ReloadListener(MobileRechargeActivity mobileRechargeActivity) {
        this.activity = mobileRechargeActivity;
    }

    @Override
    public final void onFormatted() {
        MobileRechargeActivity.onMobileInputChanged(this.activity);
    }
}
