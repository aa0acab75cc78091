/*
 * Shows account payment records after a choice in the transfer popup. It updates the title, the
 * transfer button and selectedViewId, closes the popup and reselects tab 2.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.R;

/**
 * 账户支付交易记录
 *
 */
final class TransferPayTabListener implements View.OnClickListener {
    final DetailsActivity activity;

    TransferPayTabListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshData();
        activity.titleText = activity.getString(R.string.TRANSFER_PAY);
        activity.transferImage.setBackgroundResource(R.drawable.bg_btn_transfer_pay_details);
        activity.transferText.setText(activity.getString(R.string.ACCOUNT_PAY));
        // DetailsListLoader turns this id into type code "3" for page-1 reloads and for next-page
        // requests.
        activity.selectedViewId = R.id.tv_transfer_account_details;
        activity.transferPopup.dismiss();
        activity.selectedIndex = 2;
        // 选择支付转账
        activity.selectTab(activity.selectedIndex);
    }
}
