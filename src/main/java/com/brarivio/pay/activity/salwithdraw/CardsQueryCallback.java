/*
 * Handles the reply to a card list request for SalWithdrawCardsActivity. On success the response
 * is cast to CardProtocolListResponse and passed to onCardListLoaded, together with the card
 * number given at construction. On fault only the server message is toasted.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CardProtocolListResponse;

final class CardsQueryCallback extends HttpResultCallback {
	final SalWithdrawCardsActivity activity;
    
	CardsQueryCallback(SalWithdrawCardsActivity activity, Context context, final String cardNo) {
		super(context);
		this.activity = activity;
		this.cardNo = cardNo;
	}

	private final String cardNo;

	public final void onSuccess(Object response) {
		CardProtocolListResponse cards = (CardProtocolListResponse)response;
		activity.onCardListLoaded(cards, cardNo);
	}

	public final void onFault(final String code, final String message) {
		activity.showToast(message);
	}
}
