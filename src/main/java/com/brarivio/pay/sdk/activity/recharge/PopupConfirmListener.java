/*
 * Validates the code typed in the SMS popup and sends it for checking, with SmsCallback going on
 * to the payment once the check succeeds.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.widget.EditText;

import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.util.StringUtil;
import com.brarivio.pay.sdk.view.ClickCallback;

final class PopupConfirmListener implements ClickCallback {
	final RechargeInputMoneyActivity activity;
	private final EditText smsCodeInput;

	PopupConfirmListener(RechargeInputMoneyActivity activity,
			EditText smsCodeInput) {
		this.activity = activity;
		this.smsCodeInput = smsCodeInput;
	}

	@Override
	public final void onValidClick() {
		// The code is stored on the activity because SmsCallback sends it again with the recharge
		// request.
		activity.smsCode = smsCodeInput.getText().toString();
		if (StringUtil.isBlank(activity.smsCode)) {
			activity.showToastById(ResourceIds.ERROR_SMS_CODE_NULL);
		} else if (activity.smsCode.length() != 4) {
			activity.showToastById(ResourceIds.ERROR_SMS_CODE_LENGTH);
		} else {
			activity.showLoading();
			HttpRequests http = HttpRequests.getInstance();
			http.checkSmsCode("15", activity.phone, activity.smsCode,
					new SmsCallback(activity, activity));
		}
	}
}
