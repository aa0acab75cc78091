package com.brarivio.pay.activity.details;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OrderDetailResponse2;

/**
 * Shows the payer, the bank card and the receiver of a bill.
 */
final class OtherBillQueryCallback extends HttpResultCallback {
	final DetailsOtherBillQueryActivity activity;

	OtherBillQueryCallback(DetailsOtherBillQueryActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		OrderDetailResponse2 detail = (OrderDetailResponse2) result;
		activity.nameText.setText(detail.getPayUserName());
		activity.cardText.setText(WithdrawQueryCallback.bankCard(activity, detail));
		activity.oppositeText.setText(detail.getReceiveUserName());
	}

	@Override
	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
