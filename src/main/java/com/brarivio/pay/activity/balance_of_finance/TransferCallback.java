package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.ProfitDateResponse;

/**
 * A transfer in from BoF_DealMsgActivity succeeded: the amount, the server day and the profit
 * date go into the extras for BoF_ChengeOverInSuccessActivity.
 */
class TransferCallback extends HttpResultCallback {
	final BoF_DealMsgActivity activity;

	TransferCallback(BoF_DealMsgActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object response) {
		ProfitDateResponse res = (ProfitDateResponse) response;
		activity.extras.putString("NOWTIME", res.getHeader().serverTime);
		activity.extras.putString("MONEY", activity.transferAmount);
		activity.extras.putString("CALDT", res.getProfitDate());
		activity.extras.putString("CALWEEKDAY", res.getProfitDateWeek());
		activity.openPageForResult(BoF_ChengeOverInSuccessActivity.class, "", activity.extras, 100);
	}

	@Override
	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
