package com.brarivio.pay.activity.cards;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed recharge amount in rechargeAmount.
 */
final class RechargeAmountWatcher implements TextWatcher {

	final AddQuickCardActivity activity;

	RechargeAmountWatcher(AddQuickCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		activity.rechargeAmount = s.toString().trim();
	}
}
