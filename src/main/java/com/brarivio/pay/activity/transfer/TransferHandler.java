/*
 * Recomputes the total shown in TransferActivity's payment dialog. Message 0 adds fee to amount
 * and message 1 adds cardFee to amountText. Each sum is passed through formatTwoDecimals, stored,
 * and shown with the currency unit appended. For example, amount "100" and fee "0.5" sum to 100.5
 * before formatting. Other message codes do nothing.
 */
package com.brarivio.pay.activity.transfer;

import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;

final class TransferHandler extends Handler {

	TransferHandler(TransferActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.totalMoney = StringUtils2.formatTwoDecimals(String.valueOf(Double.parseDouble(activity.amount) + Double.parseDouble(activity.fee)));
			activity.payDialog.setTransferMoney(activity.totalMoney + activity.getString(R.string.yuan));
			break;

		case 1:
			activity.cardTotal = StringUtils2.formatTwoDecimals(String.valueOf(Double.parseDouble(activity.amountText)+ Double.parseDouble(activity.cardFee)));
			activity.payDialog.setTransferMoney(activity.cardTotal+ activity.getString(R.string.yuan));
			break;

		default:
			break;
		}

	}

	final TransferActivity activity;

}
