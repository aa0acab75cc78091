/*
 * Checks the transfer-out amount as it is typed. btnSure stays disabled for empty text, for
 * amounts that checkTransferAmount rejects, and for an instant transfer under a "0" daily limit.
 * Otherwise the button is enabled according to the selected destination, and malformed input is
 * trimmed before EditTextUtil.validateAmount.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.StringUtils2;

final class TransferOutAmountWatcher implements TextWatcher {

	final BoF_TransferOutActivity activity;
	/**
	 * Guards against re-entry, because s.delete below fires afterTextChanged again and that nested
	 * call returns while this flag is set.
	 */
	private boolean editing;
	TransferOutAmountWatcher(BoF_TransferOutActivity activity) {
		this.activity = activity;
		editing = false;
	}


	@Override
	public final void afterTextChanged(Editable s) {

        String text;
        if (!editing) {
            activity.tvExceedLimit.setVisibility(View.INVISIBLE);
            text = s.toString();
            editing = true;
            int i = text.length();
            if (i <= 0) {
                editing = false;
                activity.btnSure.setEnabled(false);
            } else if (!BoF_TransferOutActivity.checkTransferAmount(activity)) {
                editing = false;
                activity.btnSure.setEnabled(false);
            } else if (activity.isInstant && "0".equals(activity.dayLimit)) {
                editing = false;
                activity.btnSure.setEnabled(false);
            } else {
                // A transfer to a card needs a bank name on screen, while a transfer to the
                // account needs nothing more. If neither layout is selected, the button keeps its
                // previous state.
                if (activity.layoutToCard.isSelected()) {
                    if (StringUtils2.isNotBlank(activity.tvBankName.getText().toString())) {
                        activity.btnSure.setEnabled(true);
                    }
                } else if (activity.layoutToAccount.isSelected()) {
                    activity.btnSure.setEnabled(true);
                }
                // Allows up to 11 integer digits with no leading zero, or a lone 0, followed by at
                // most two decimals. For example, "05" becomes "5" and "1.234" becomes "1.23".
                if (!text.matches("^(([1-9]{1}\\d{0,10})|([0]{1}))(\\.(\\d){0,2})?$")) {
                    if ("0".equals(text.substring(0, 1))) {
                        if (".".equals(text.substring(1, 2))) {
                            s.delete(i - 1, i);
                        } else {
                            s.delete(0, 1);
                        }
                    } else {
                        s.delete(i - 1, i);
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
