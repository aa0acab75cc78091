package com.brarivio.pay.activity.details;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OrderDetailResponse2;

/**
 * Shows the goods name of a purchase.
 */
final class ConsumerQueryCallback extends HttpResultCallback {
	final DetailsConsumerQueryActivity activity;

	ConsumerQueryCallback(DetailsConsumerQueryActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		OrderDetailResponse2 detail = (OrderDetailResponse2) result;
		activity.merchantText.setText(detail.getGoodsName());
	}

	@Override
	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
