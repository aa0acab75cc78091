package com.brarivio.pay.activity.transfer;

import android.view.View;

/**
 * Confirmed: the payee and amount go on to the password screen.
 */
final class AccountConfirmClickListener implements View.OnClickListener {

	final TransferToAccountInputActivity activity;

	AccountConfirmClickListener(TransferToAccountInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.confirmPopup.dismiss();
		activity.extras.putString("TRUSRID", activity.account);
		activity.extras.putString("TRMONEY", activity.moneyInput.getText().toString());
		activity.openPageForResult(TransferToAccountMsgActivity.class, null, activity.extras, 9);
	}
}
