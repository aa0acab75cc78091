/*
 * Switches the details screen to other-bill records picked from the other-bills popup, updating
 * the popup button's image and label, the title and the selected tab.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.R;

/**
 * 其他缴费交易记录
 *
 */
final class OtherBillsTabListener implements View.OnClickListener {
    final DetailsActivity activity;

    OtherBillsTabListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshData();
        activity.titleText = activity.getString(R.string.TITLE_CREDIT_PAYMENT);
        activity.otherBillImage.setBackgroundResource(R.drawable.bg_btn_other_bill_details);
        activity.otherBillText.setText(activity.getString(R.string.OTHER_BILL));
        // DetailsListLoader maps this id to type code "7" for later refreshes and next-page loads.
        activity.selectedViewId = R.id.tv_other_bills_details;
        activity.otherBillPopup.dismiss();
        // This index 3 is shared with ConsumeTabListener.
        activity.selectedIndex = 3;
        activity.selectTab(activity.selectedIndex);
    }
}
