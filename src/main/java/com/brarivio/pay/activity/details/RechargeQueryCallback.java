package com.brarivio.pay.activity.details;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OrderDetailResponse2;

/**
 * Shows the order number and the bank card a recharge came from.
 */
final class RechargeQueryCallback extends HttpResultCallback {
	final DetailsRechargeQueryActivity activity;

	RechargeQueryCallback(DetailsRechargeQueryActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		OrderDetailResponse2 detail = (OrderDetailResponse2) result;
		activity.numView.setText(activity.orderNo);
		activity.wayView.setText(WithdrawQueryCallback.bankCard(activity, detail));
	}

	@Override
	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
