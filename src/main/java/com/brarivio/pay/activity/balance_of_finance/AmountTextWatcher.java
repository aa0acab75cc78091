package com.brarivio.pay.activity.balance_of_finance;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.util.EditTextUtil;

/**
 * Keeps the amount of BoF_ChengeOverInActivity to two decimals, and the confirm button enabled
 * only while an amount is entered.
 */
final class AmountTextWatcher implements TextWatcher {
	final BoF_ChengeOverInActivity activity;

	AmountTextWatcher(BoF_ChengeOverInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		activity.confirmButton.setEnabled(s.length() > 0);
		EditTextUtil.validateAmount(s, s.toString());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
