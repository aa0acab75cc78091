/*
 * Opens the transaction records screen for a result with request code 200, passing the
 * life-payment screen's extras bundle along.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

/**
 * 打开交易记录界面
 *
 */
final class DetailsClickListener implements View.OnClickListener {
    final LifePaymentActivity activity;

    DetailsClickListener(LifePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 打开交易记录
        activity.openPageForResult(DetailsActivity.class, null, activity.extras, 200);
    }
}
