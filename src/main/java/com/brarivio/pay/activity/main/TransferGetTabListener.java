/*
 * Shows account receipt records after a choice in the transfer popup. It sets the title, the
 * transfer button's background and label and selectedViewId, closes the popup, and then reselects
 * tab 2.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.R;

/**
 * 账户收款交易记录
 *
 */
final class TransferGetTabListener implements View.OnClickListener {
    final DetailsActivity activity;

    TransferGetTabListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshData();
        activity.titleText = activity.getString(R.string.TRANSFER_GET);
        activity.transferImage.setBackgroundResource(R.drawable.bg_btn_transfer_get_details);
        activity.transferText.setText(activity.getString(R.string.ACCOUNT_RECEIVE));
        // DetailsListLoader turns this id into type code "2" when it refreshes or requests the
        // next page.
        activity.selectedViewId = R.id.tv_transfer_receive_details;
        activity.transferPopup.dismiss();
        activity.selectedIndex = 2;
        // 选择收款转账
        activity.selectTab(activity.selectedIndex);
    }
}
