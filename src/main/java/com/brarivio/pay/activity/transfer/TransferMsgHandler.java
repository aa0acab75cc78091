package com.brarivio.pay.activity.transfer;

import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.activity.result.ResultPayActivity;
import com.brarivio.pay.base.BaseActivity;

/**
 * Message 0: the transfer went through and the result page opens with the amount from the
 * extras (TRMONEY).
 */
final class TransferMsgHandler extends Handler {

	final BaseActivity activity;

	TransferMsgHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.extras.putString("payResult", "success");
			activity.extras.putString("sumMoney", activity.extras.getString("TRMONEY"));
			activity.extras.putString("payType", "00");
			activity.openPageForResult(ResultPayActivity.class, null, activity.extras, 20);
		}
	}
}
