/*
 * Click listener whose onClick does nothing. It holds the recharge activity it was built with, but
 * never reads it.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

/**
 * 什么也不做的点击事件监听器
 *
 */

final class NoopClickListener implements View.OnClickListener {

    private final MobileRechargeActivity activity;

    NoopClickListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

	}
}
