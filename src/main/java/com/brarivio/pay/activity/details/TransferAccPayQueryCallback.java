package com.brarivio.pay.activity.details;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OrderDetailResponse2;

/**
 * Shows the order number, the payer and the receiving account of a transfer paid out.
 */
final class TransferAccPayQueryCallback extends HttpResultCallback {
	final DetailsTransferAccPayQueryActivity activity;

	TransferAccPayQueryCallback(DetailsTransferAccPayQueryActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		OrderDetailResponse2 detail = (OrderDetailResponse2) result;
		activity.numView.setText(activity.orderNo);
		activity.userNameView.setText(activity.userName);
		activity.otherView.setText(detail.getReceiveUserName() + " " + detail.getReceiveUserId());
	}

	@Override
	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
