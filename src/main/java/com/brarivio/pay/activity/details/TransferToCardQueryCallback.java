package com.brarivio.pay.activity.details;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OrderDetailResponse2;

/**
 * Shows the bank card a transfer went to.
 */
final class TransferToCardQueryCallback extends HttpResultCallback {
	final DetailsTransferToCardQueryActivity activity;

	TransferToCardQueryCallback(DetailsTransferToCardQueryActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		OrderDetailResponse2 detail = (OrderDetailResponse2) result;
		activity.wayView.setText(WithdrawQueryCallback.bankCard(activity, detail));
	}

	@Override
	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
