/*
 * Runs when the confirm countdown starts. It closes the keyboard, re-reads the amount, and checks
 * the amount and then the password, showing a toast for the first one that is empty. When both are
 * present it shows loading and hands the password field to PasswordCallback for encryption.
 */
package com.brarivio.pay.activity.recharge;

import com.brarivio.pay.R;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.CountdownCallback;

final class ConfirmClickListener implements CountdownCallback {
	final RechargeInputMoneyActivity activity;

	ConfirmClickListener(final RechargeInputMoneyActivity rechargeinputmoneyactivity) {
		super();
		activity = rechargeinputmoneyactivity;
	}

	@Override
	public final void onCountdownStarted() {
		activity.closeKeyboard();
		activity.amount = EditTextUtil.getTextNoSpaces(activity.amountEdit);
		if (StringUtils2.isEmpty(activity.amount)) {
			activity.showToastResId(R.string.ERROR_RECHARGE_AMOUNT_NULL);
		} else if (StringUtils2.isEmpty(activity.passwordEdit.getText().toString())) {
			activity.showToastResId(R.string.ERROR_PWD_NULL);
		} else {
			activity.showLoading();
			// The callback holds this listener to reach the activity when encryption finishes.
			final PasswordCallback callback = new PasswordCallback(this,activity);
			callback.encryptPassword(activity.passwordEdit);
		}
	}
}
