package com.brarivio.pay.activity.details;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OrderDetailResponse2;

/**
 * Shows the order number and the paying account of a transfer received.
 */
final class TransferAccReceiveQueryCallback extends HttpResultCallback {
	final DetailsTransferAccReceiveQueryActivity activity;

	TransferAccReceiveQueryCallback(DetailsTransferAccReceiveQueryActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		OrderDetailResponse2 detail = (OrderDetailResponse2) result;
		activity.numView.setText(activity.orderNo);
		activity.otherView.setText(detail.getPayUserName() + " " + detail.getPayUserId());
	}

	@Override
	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
