/*
 * Receives the reply to the bound-card query. A success payload is cast to DataSourceResponse and
 * passed, with the card type set at construction, to loadCards. An error only shows its message as
 * a toast.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.content.Context;

import com.brarivio.pay.sdk.http.account.DataSourceResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class WithdrawCardsQueryCallback extends HttpCallback{
	
	final WithdrawCardsActivity activity;
	private final String cardType;
	
	WithdrawCardsQueryCallback(WithdrawCardsActivity activity, Context context, String cardType) {
		super(context);
		this.activity = activity;
		this.cardType = cardType;
	}

	@Override
	public final void onSuccess(Object obj) {
		// The cast expects the card query's response type, and any other payload type throws
		// ClassCastException.
		final DataSourceResponse response = (DataSourceResponse)obj;
		
		activity.loadCards(response,cardType);
	}

	@Override
	public final void onError(String statusCode, String msg) {
		activity.showToast(msg);
	}
}
