package com.brarivio.pay.activity.transfer;

import android.view.Gravity;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.CountdownCallback;

/**
 * The account and an amount within the balance are needed before the confirm popup opens.
 */
final class AccountNextCallback implements CountdownCallback {

	final TransferToAccountInputActivity activity;

	AccountNextCallback(TransferToAccountInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountdownStarted() {
		activity.account = activity.accountInput.getText().toString().trim();
		String money = activity.moneyInput.getText().toString().trim();
		if (StringUtils2.isEmpty(activity.account)) {
			activity.showToastResId(R.string.HINT_INPUT_ACCOUNT);
		} else if (StringUtils2.isBlankOrZero(money)) {
			activity.showToastResId(R.string.ERROR_AMOUNT_0);
		} else if (StringUtils2.toDouble(money) > StringUtils2.toDouble(activity.balance)) {
			activity.showToastResId(R.string.TOAST_BALANCE_NOT_ENOUGH);
		} else {
			activity.confirmHint.setText(activity.getString(R.string.TO) + activity.account
					+ activity.getString(R.string.TV_TRANSFER) + money + activity.getString(R.string.yuan));
			activity.confirmPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
	}
}
