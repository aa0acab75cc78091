package com.brarivio.pay.activity.balance_of_finance;

import com.brarivio.pay.R;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.CountdownCallback;

/**
 * Checks the amount against the fund balance, then opens BoF_DealMsgActivity for the pay password
 * with TRMONEY and PERFLG (the transfer mode) in the extras.
 */
final class SureCallback implements CountdownCallback {
	final TransferFromBybActivity activity;

	SureCallback(TransferFromBybActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountdownStarted() {
		activity.closeKeyboard();
		String amount = activity.amountEdit.getText().toString();
		if (StringUtils2.isBlankOrZero(amount)) {
			activity.showToast(activity.getString(R.string.ERROR_AMOUNT_0));
		} else if (new Money(activity.bofBalance).compareTo(new Money(amount)) < 0) {
			activity.showToast(activity.getString(R.string.TOAST_BALANCE_INSUFFICIENT));
		} else {
			activity.extras.putString("TRMONEY", amount);
			activity.extras.putString("PERFLG", activity.transferMode);
			activity.openPageForResult(BoF_DealMsgActivity.class, "", activity.extras, 190);
		}
	}
}
