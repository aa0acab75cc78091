package com.brarivio.pay.activity.transfer;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.util.EditTextUtil;

/**
 * Keeps the typed amount a valid money amount.
 */
final class MoneyInputWatcher implements TextWatcher {

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		EditTextUtil.validateAmount(s, s.toString());
	}
}
