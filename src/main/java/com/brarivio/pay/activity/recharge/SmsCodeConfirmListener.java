/*
 * Reads the SMS code from the dialog into the activity's cardNo field when the countdown starts.
 * An empty code or one that is not exactly 4 characters gets a toast.
 */
package com.brarivio.pay.activity.recharge;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.CountdownCallback;

final class SmsCodeConfirmListener implements CountdownCallback {
	final RechargeInputMoneyActivity activity;

	SmsCodeConfirmListener(final RechargeInputMoneyActivity rechargeinputmoneyactivity) {
		super();
		activity = rechargeinputmoneyactivity;
	}

	@Override
	public final void onCountdownStarted() {
		activity.cardNo = activity.smsDialog.getSmsCode();
		if (StringUtils2.isEmpty(activity.cardNo)) {
			activity.showToastResId(R.string.ERROR_SMS_CODE_NULL);
		} else if (activity.cardNo.length() != 4) {
			activity.showToastResId(R.string.ERROR_SMS_CODE_LENGTH);
		} else {
			RechargeInputMoneyActivity.submitRecharge(activity);
		}
	}
}
