/*
 * Forwards a click to onFinishClick of the result activity it was built with; that method sets
 * result code 12 and closes the screen.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

final class PaySuccessButtonListener implements View.OnClickListener {

    final MobRechargeResultActivity_ activity;

    PaySuccessButtonListener(MobRechargeResultActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.onFinishClick();
    }

}
