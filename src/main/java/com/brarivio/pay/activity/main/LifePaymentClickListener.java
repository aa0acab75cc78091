/*
 * Opens the life payment screen through openPageIfOnline, handing it the main screen's bindStatus,
 * payStatus and authStatus values.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

/**
 * 跳转到生活缴费界面
 *
 */
final class LifePaymentClickListener implements View.OnClickListener {
    final MainActivity activity;

    LifePaymentClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPageIfOnline(activity.bindStatus, activity.payStatus, LifePaymentActivity.class, activity.authStatus);
    }
}
