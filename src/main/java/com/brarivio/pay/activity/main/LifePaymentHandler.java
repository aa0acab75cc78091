/*
 * Applies the banner page held in currentPage: it jumps the pager there without animation and
 * highlights the matching indicator. msg.what is not examined.
 */
package com.brarivio.pay.activity.main;

import android.os.Handler;
import android.os.Message;

final class LifePaymentHandler
        extends Handler {
    final LifePaymentActivity activity;

    LifePaymentHandler(LifePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
	public void handleMessage(Message msg) {
        activity.viewPager.setCurrentItem(activity.currentPage, false);
        activity.selectIndicator(activity.currentPage);
    }
}
