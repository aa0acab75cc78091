/*
 * HTTP callback whose success ignores the response body and calls BankCardsActivity.onCardDeleted;
 * a fault shows the returned message as a toast.
 */
package com.brarivio.pay.activity.cards;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class BankCardsRefreshCallback extends HttpResultCallback {

	final BankCardsActivity activity;

	BankCardsRefreshCallback(BankCardsActivity bankcardsactivity, Context context) {
		super(context);
		activity = bankcardsactivity;
	}

	@Override
	public final void onSuccess(Object obj) {
		activity.onCardDeleted();
	}

	@Override
	public final void onFault(String code, String message) {
		activity.showToast(message);
	}
}
