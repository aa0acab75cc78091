/*
 * Opens the personal center screen from the life payment screen, handing over that screen's extras
 * bundle through openPageWithData.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

/**
 * 打开个人中心界面
 *
 */
final class PersonalCenterClickListener implements View.OnClickListener {
    final LifePaymentActivity activity;

    PersonalCenterClickListener(LifePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPageWithData(PersonalCenterActivity.class, activity.extras, false);
    }
}
