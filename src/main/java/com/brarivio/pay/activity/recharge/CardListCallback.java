package com.brarivio.pay.activity.recharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CardProtocolListResponse;

/**
 * Handles the card list reply. Success passes the response to showCardList, and a fault shows the
 * server message as a toast.
 */
final class CardListCallback extends HttpResultCallback {
	final RechargeCardsActivity activity;

	CardListCallback(final RechargeCardsActivity rechargecardsactivity,
			final Context context) {
		super(context);
		activity = rechargecardsactivity;
	}

	@Override
	public final void onError() {
		// onError only keeps the base class behaviour.
		super.onError();
	}

	@Override
	public final void onSuccess(final Object obj) {
		final CardProtocolListResponse cardprotocollistresponse = (CardProtocolListResponse) obj;
		activity.showCardList(cardprotocollistresponse);
	}

	@Override
	public final void onFault(final String code, final String message) {
		activity.showToast(message);
	}
}
