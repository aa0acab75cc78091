package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.EstimateResponse;

/**
 * With the estimate (open flag, expected date and weekday) in the extras, opens the older transfer
 * in screen.
 */
final class TransferInHandler extends HttpResultCallback {
	final BangYingBaoActivity activity;

	TransferInHandler(BangYingBaoActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object response) {
		EstimateResponse res = (EstimateResponse) response;
		activity.extras.putString("OPNFLG", res.getOpenFlag());
		activity.extras.putString("ESTDT", res.getEstimateDate());
		activity.extras.putString("ESTWEEKDAY", res.getEstimateWeek());
		activity.openPageForResult(BoF_ChengeOverInActivity.class, "", activity.extras, 200);
	}

	@Override
	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
