/*
 * Runs UI steps for SalWithdrawCardsActivity on the main thread. Message 0 attaches the filled
 * adapter and resizes the list to fit its items. Message 2 opens SalWithdrawActivity with the
 * shared extras under request code 200. Any other code is ignored.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.util.ViewUtils;

final class CardsHandler extends Handler {
    final SalWithdrawCardsActivity activity;

	CardsHandler(SalWithdrawCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("HandlerLeak")
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
            	activity.cardList.setAdapter(activity.cardAdapter);
                ViewUtils.setListViewHeight(activity.cardList);
                break;
            case 2:
            	activity.openPageForResult(SalWithdrawActivity.class,null,activity.extras,200);
            	break;
            default:
                break;
        }
	}
}
