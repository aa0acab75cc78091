/*
 * Watches a transfer-out field. Clearing that field disables btnSure, and any other text enables
 * btnSure when edtAmount is not blank, leaving it unchanged otherwise.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.util.StringUtils2;

final class TransferOutInputWatcher implements TextWatcher {

	final BoF_TransferOutActivity activity;
	private boolean editing;

	TransferOutInputWatcher(BoF_TransferOutActivity activity) {
		this.activity = activity;
		editing = false;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (!editing) {
			editing = true;
			int i = s.toString().length();
			if (i <= 0) {
				// Both the empty and non-empty cases reset the flag.
				editing = false;
				activity.btnSure.setEnabled(false);
			} else if (StringUtils2.isNotBlank(activity.edtAmount.getText().toString()))
				activity.btnSure.setEnabled(true);
			editing = false;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
