/*
 * Validates the recharge form when Next is pressed and, if it passes, starts the password key
 * exchange that leads to the SMS step. Checks run in a fixed order and stop at the first failure,
 * each with its own toast.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.view.inputmethod.InputMethodManager;

import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.util.Amount;
import com.brarivio.pay.sdk.util.StringUtil;
import com.brarivio.pay.sdk.view.ClickCallback;

final class NextClickListener implements ClickCallback {
	final RechargeInputMoneyActivity activity;

	NextClickListener(RechargeInputMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onValidClick() {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService("input_method");
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), 0);
		}

		activity.amount = activity.amountEdit.getText().toString();
		if (StringUtil.isBlank(activity.amount)) {
			activity.showToastById(ResourceIds.ERROR_RECHARGE_AMOUNT_NULL);
		} else if (StringUtil.isBlank(activity.passwordEdit.getText()
				.toString())) {
			activity.showToastById(ResourceIds.ERROR_PWD_NULL);
		} else if (StringUtil.isZeroAmount(activity.amount)) { // 金额不能为0
			activity.showToastById(ResourceIds.ERROR_AMOUNT_0);
		} else {
			// An Amount built with no argument is the ceiling; an entered amount greater than it
			// fails with the limit error, while an equal one passes.
			Amount amount = new Amount(activity.amount);
			Amount quota = new Amount();
			if (quota.compareTo(amount) < 0) {
				activity.showToastById(ResourceIds.ERROR_RECHARGE_LIMIT);
			} else {
				// PassGuardCallback hides this loading dialog itself when the exchange fails.
				activity.showLoading();
				new PassGuardCallback(this, activity)
						.start(activity.passwordEdit);
			}
		}
	}
}
