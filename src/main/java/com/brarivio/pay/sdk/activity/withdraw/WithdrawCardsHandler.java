/*
 * Runs UI steps for WithdrawCardsActivity from handler messages. Message 0 attaches the card
 * adapter to the list and resizes it with ViewUtils.setListViewHeight. Message 2 opens
 * WithdrawInputMoneyActivity with gestureParams under request code 3. Other codes are ignored.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.sdk.util.ViewUtils;

final class WithdrawCardsHandler extends Handler {
	
	final WithdrawCardsActivity activity;
	
	WithdrawCardsHandler(WithdrawCardsActivity activity) {
		super();
		this.activity = activity;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: // 银行卡基本信息
			activity.cardList.setAdapter(activity.cardAdapter);
			ViewUtils.setListViewHeight(activity.cardList);
			break;
			
		case 2: // 选择卡列表
			activity.startActivityForResultWithParams(
					WithdrawInputMoneyActivity.class,
					WithdrawCardsActivity.gestureParams, 3);
			break;
		default:
			break;
		}
	}
}
