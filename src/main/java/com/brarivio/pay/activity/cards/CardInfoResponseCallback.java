/*
 * Receives the card lookup result and hands the BankCardResponse, together with the checkFields
 * flag it was built with, to the activity's onBankCardLoaded.
 */
package com.brarivio.pay.activity.cards;

import android.content.Context;
import android.view.View;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.BankCardResponse;

final class CardInfoResponseCallback extends HttpResultCallback {

	final AuthBindCardActivity activity;

	private final boolean checkFields;

	CardInfoResponseCallback(AuthBindCardActivity activity, Context context, boolean checkFields) {
		super(context);
		this.activity = activity;
		this.checkFields = checkFields;
	}

	@Override
	public void onSuccess(Object response) {
		BankCardResponse bankCard = (BankCardResponse) response;
		activity.onBankCardLoaded(bankCard, checkFields);
	}

	@Override
	public void onFault(String errorCode, String errorMsg) {
		activity.showToast(errorMsg);
		// INVISIBLE hides the bank details but keeps their space, so the layout does not shift
		// after a failed lookup.
		activity.bankLayout.setVisibility(View.INVISIBLE);
	}
}
