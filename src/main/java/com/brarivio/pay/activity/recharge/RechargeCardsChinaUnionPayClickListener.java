/*
 * Handles the UnionPay button on the card choice screen by only showing the TOAST_CHINA_PAY string
 * as a toast.
 */
package com.brarivio.pay.activity.recharge;

import android.view.View;

import com.brarivio.pay.R;

final class RechargeCardsChinaUnionPayClickListener implements View.OnClickListener {

    final RechargeCardsActivity activity;

    RechargeCardsChinaUnionPayClickListener(RechargeCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showToastResId(R.string.TOAST_CHINA_PAY);
    }
}
