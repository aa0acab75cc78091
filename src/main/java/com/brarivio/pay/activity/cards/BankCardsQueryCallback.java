/*
 * HTTP callback for the bank-card list query. A success casts the result to
 * CardProtocolListResponse and passes it to BankCardsActivity.onCardsLoaded. A fault shows the
 * returned message as a toast and changes no state.
 */
package com.brarivio.pay.activity.cards;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CardProtocolListResponse;

final class BankCardsQueryCallback extends HttpResultCallback {

	final BankCardsActivity activity;

	BankCardsQueryCallback(BankCardsActivity bankcardsactivity, Context context) {
		super(context);
		activity = bankcardsactivity;
	}

	@Override
	public final void onSuccess(Object obj) {
		CardProtocolListResponse cardprotocollistresponse = (CardProtocolListResponse) obj;
		activity.onCardsLoaded(cardprotocollistresponse);
	}

	@Override
	public final void onFault(String code, String message) {
		activity.showToast(message);
	}
}
