/*
 * Switches the details screen to card transfer records chosen from the transfer popup, updating
 * that popup's button image and label, the title and the tab selection.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.R;

/**
 * 转卡交易记录
 *
 */
final class TransferCardTabListener implements View.OnClickListener {
    final DetailsActivity activity;

    TransferCardTabListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshData();
        activity.titleText = activity.getString(R.string.TRANSFER_CARD);
        activity.transferImage.setBackgroundResource(R.drawable.bg_btn_transfer_card_details);
        activity.transferText.setText(activity.getString(R.string.TRANSFER_TO_CARD_));
        // DetailsListLoader maps this id to type code "8" in both of its pull handlers.
        activity.selectedViewId = R.id.tv_transfer_card_details;
        activity.transferPopup.dismiss();
        // Index 2 is shared with TransferPayTabListener and TransferGetTabListener.
        activity.selectedIndex = 2;
        // 选择转账
        activity.selectTab(activity.selectedIndex);
    }
}
