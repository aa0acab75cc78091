/*
 * Reads the SMS code from the password dialog when the countdown callback fires and, if present,
 * starts loading card types with it.
 */
package com.brarivio.pay.activity.cards;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.CountdownCallback;

final class SmsCodeConfirmListener implements CountdownCallback {

	final AuthBindCardActivity activity;

	SmsCodeConfirmListener(AuthBindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountdownStarted() {
		activity.verifyCode = activity.passwordDialog.getSmsCode();
		// An empty code leaves the dialog open with a toast so the user can retry. Otherwise the
		// dialog closes and loading shows before the request.
		if (StringUtils2.isEmpty(activity.verifyCode)) {
			activity.showToastResId(R.string.ERROR_SMS_CODE_NULL);
		} else {
			activity.passwordDialog.dismiss();
			activity.showLoading();
			activity.loadCardTypes(false, true, activity.verifyCode);
		}

	}
}
