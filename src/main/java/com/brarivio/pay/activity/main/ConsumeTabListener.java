/*
 * Switches the details screen to consumption records chosen from the other-bills popup, updating
 * the popup button, the title and the selected tab.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.R;

/**
 * 消费交易记录
 *
 */
final class ConsumeTabListener implements View.OnClickListener {
    final DetailsActivity activity;

    ConsumeTabListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshData();
        activity.titleText = activity.getString(R.string.TV_CONSUME_);
        activity.otherBillImage.setBackgroundResource(R.drawable.bg_btn_consume_details);
        activity.otherBillText.setText(activity.getString(R.string.CONSUME_RECORD));
        // DetailsListLoader maps this id to type code "5", so later pulls fetch this tab's
        // records.
        activity.selectedViewId = R.id.tv_consume_details;
        activity.otherBillPopup.dismiss();
        // Index 3 is also set by OtherBillsTabListener, so both popup choices highlight the same
        // tab.
        activity.selectedIndex = 3;
        activity.selectTab(activity.selectedIndex);
    }
}
