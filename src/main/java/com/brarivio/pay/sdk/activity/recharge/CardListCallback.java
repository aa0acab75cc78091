/*
 * Receives the bound-card query result for the card page and hands it to showCards with the card
 * flag this callback was created with, so the filter applied matches the request.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.content.Context;

import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.http.account.DataSourceResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class CardListCallback extends HttpCallback {
	final RechargeCardsActivity activity;
	private final String cardFlag;

	CardListCallback(RechargeCardsActivity activity, Context context, String cardFlag) {
		super(context);
		this.activity = activity;
		this.cardFlag = cardFlag;
	}

	@Override
	public final void onNetworkError() {
		super.onNetworkError();
		// After the base class handles the network failure, the add-card label falls back to the
		// same text shown for an empty card list.
		activity.addCardsText.setText(activity.getString(ResourceIds.TV_RECHARGE_CARD));
	}

	@Override
	public final void onSuccess(Object obj) {
		DataSourceResponse response = (DataSourceResponse) obj;
		activity.showCards(response, cardFlag);
	}

	@Override
	public final void onError(String errorCode, String errorMessage) {
		activity.showToast(errorMessage);
	}
}
