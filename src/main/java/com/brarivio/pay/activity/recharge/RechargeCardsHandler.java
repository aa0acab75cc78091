/*
 * Handles message 0, sent by the card screen after filling the adapter, by attaching the adapter
 * to the list and resizing the list view to its rows. Other codes are ignored.
 */
package com.brarivio.pay.activity.recharge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.util.ViewUtils;

final class RechargeCardsHandler extends Handler {

    final RechargeCardsActivity activity;

    RechargeCardsHandler(RechargeCardsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.cardList.setAdapter(activity.adapter);
            ViewUtils.setListViewHeight(activity.cardList);
        }
    }
}
