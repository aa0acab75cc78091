package com.brarivio.pay.activity.balance_of_finance;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A chosen card may enable the confirm button of TransferFromBybActivity.
 */
final class BankNameWatcher implements TextWatcher {
	final TransferFromBybActivity activity;

	BankNameWatcher(TransferFromBybActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		AmountWatcher.updateButton(activity);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
