/*
 * Runs card-page UI work on the activity's handler: message 0 attaches the adapter and resizes the
 * list to its rows, and message 2 opens the amount page with request code 3.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.sdk.util.ViewUtils;

final class CardsHandler extends Handler {
	final RechargeCardsActivity activity;

	CardsHandler(RechargeCardsActivity activity) {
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
			activity.startActivityForResultWithParams(
					RechargeInputMoneyActivity.class,
					RechargeCardsActivity.gestureParams, 3);
			break;
		}
	}
}
