/*
 * Checks the transfer-in amount as it is typed. Empty or rejected amounts disable btnNext, and the
 * button is enabled when the checkbox rule allows. Input that breaks the two-decimal pattern is
 * trimmed by one character before EditTextUtil.validateAmount sees it.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.util.EditTextUtil;

final class TransferInAmountWatcher  implements TextWatcher
{
	final BoF_TransferInActivity activity;
	/**
	 * Set while this watcher edits the text, so the nested afterTextChanged call fired by its own
	 * s.delete returns without doing anything.
	 */
	private boolean editing;

	TransferInAmountWatcher(BoF_TransferInActivity activity) {
		this.activity = activity;
		editing = false;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if(!editing) {
			activity.tvLimitMoney.setVisibility(4);
			int j;
			String str;
			str = s.toString();
			editing = true;
			j = str.length();
			if(j <= 0) {
				editing = false;
				activity.btnNext.setEnabled(false);
			}else if(!BoF_TransferInActivity.checkTransferAmount(activity)) {
				editing = false;
				activity.btnNext.setEnabled(false);
			} else {
				// With openFlag "0" the button waits for the checkbox to be selected, and any
				// other flag selects the checkbox itself.
				if(activity.openFlag.equals("0")) {
					if(activity.imgCheckbox.isSelected()) {
						activity.btnNext.setEnabled(true);
					}
				} else {
					activity.imgCheckbox.setSelected(true);
					activity.btnNext.setEnabled(true);
				}
				// One character is dropped, so "12.345" becomes "12.34" and "0.123" becomes
				// "0.12".
				if(!str.matches("^\\d*(\\.(\\d){0,2})?$")) {
					if("0".equals(str.substring(0, 1))) {
						if(".".equals(str.substring(1, 2)))
							s.delete(j - 1, j);
						else
							s.delete(0, 1);
					} else {
						s.delete(j - 1, j);
					}
				}
				editing = false;
				EditTextUtil.validateAmount(s, s.toString());
			}
		}
		
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}
	
}
