/*
 * Forwards eye icon clicks to onEyeClick on the generated subclass, which toggles whether the
 * amounts are masked.
 */
package com.brarivio.pay.activity.withdraw;

import android.view.View;

final class EyeClickListener implements View.OnClickListener {
    final WithdrawChooseActivity_ owner;

    EyeClickListener(WithdrawChooseActivity_ activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.onEyeClick();
    }

}
