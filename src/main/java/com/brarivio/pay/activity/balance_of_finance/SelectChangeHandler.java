/*
 * Handler for BoF_SelectChengoverTypActivity. On message 0 it attaches cardAdapter to cardList and
 * resizes the list's height with ViewUtils.setListViewHeight; messages with any other what value
 * are ignored.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.util.ViewUtils;

final class SelectChangeHandler extends Handler {
    final BoF_SelectChengoverTypActivity activity;

    SelectChangeHandler(BoF_SelectChengoverTypActivity activity) {

        this.activity = activity;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public final void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.cardList.setAdapter(activity.cardAdapter);
            ViewUtils.setListViewHeight(activity.cardList);
        }
    }
}
