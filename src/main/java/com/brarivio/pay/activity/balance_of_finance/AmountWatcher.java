package com.brarivio.pay.activity.balance_of_finance;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.util.EditTextUtil;

/**
 * Keeps the amount of TransferFromBybActivity to two decimals and updates the confirm button.
 */
final class AmountWatcher implements TextWatcher {
	final TransferFromBybActivity activity;

	AmountWatcher(TransferFromBybActivity activity) {
		this.activity = activity;
	}

	/**
	 * The button is enabled with an amount, and in card mode ("0") only once a card is chosen.
	 */
	static void updateButton(TransferFromBybActivity activity) {
		activity.sureButton.setEnabled(activity.amountEdit.length() > 0
				&& (!"0".equals(activity.transferMode) || activity.bankNameText.length() > 0));
	}

	@Override
	public final void afterTextChanged(Editable s) {
		EditTextUtil.validateAmount(s, s.toString());
		updateButton(activity);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
