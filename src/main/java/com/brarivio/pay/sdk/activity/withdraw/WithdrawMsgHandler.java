/*
 * Shows the withdraw amount once the fee has loaded. Message 0 parses amount as a double, formats
 * it with StringUtil.formatMoney and appends the yuan string. Other messages are ignored.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.util.StringUtil;

final class WithdrawMsgHandler extends Handler {
	
	final WithdrawMsgActivity activity;
	
	WithdrawMsgHandler(WithdrawMsgActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// parseDouble throws on null or non-numeric text. "100" becomes 100.0 and is formatted
			// from the string "100.0".
			activity.amountText.setText(StringUtil.formatMoney(String.valueOf(Double.parseDouble(activity.amount)))
					+ activity.getString(ResourceIds.yuan));
			break;
		default:
			break;
		}
	}
}
