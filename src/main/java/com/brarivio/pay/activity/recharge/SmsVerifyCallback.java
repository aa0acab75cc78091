/*
 * Handles the SMS verification reply. Success dismisses the dialog if it is shown and submits the
 * recharge. Faults are split by return code, and smsState counts codeURM20535 faults across calls.
 */
package com.brarivio.pay.activity.recharge;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class SmsVerifyCallback extends HttpResultCallback {
	final RechargeInputMoneyActivity activity;

	SmsVerifyCallback(final RechargeInputMoneyActivity rechargeinputmoneyactivity,final BaseActivity activity) {
		super(activity, false);
		this.activity = rechargeinputmoneyactivity;
	}

	@Override
	public final void onSuccess(final Object obj) {
		if (activity.smsDialog.isShowing()) {
			activity.smsDialog.dismiss();
		}
		RechargeInputMoneyActivity.submitRecharge(activity);
	}

	@Override
	public final void onFault(final String code, final String message) {
		if (code.equals(ReturnCodes.codeURM20535)) {
			activity.smsState+=1;
			// The first and second codeURM20535 faults raise smsState to 1 and 2 and only toast.
			// On the third, smsState reaches 3; if the dialog is showing, it is dismissed, the
			// timer is cancelled and smsState is reset to 0. If the dialog is not showing, the
			// count stays at 3 or above and no toast appears.
			if (activity.smsState>=3)
			{
				if (activity.smsDialog.isShowing()) {
					activity.smsDialog.dismiss();
					activity.showToastResId(R.string.ERR_SMS_FAIL);
					if (null != activity.smsTimer) {
						activity.smsTimer.cancel();
					}
					activity.smsState = 0;
				}
			}
			else
			{
				activity.showToast(message);
			}
		}
		else if (code.equals(ReturnCodes.codeURM20534)) {
			// codeURM20534 always toasts, and when the dialog is shown it also closes it and
			// resets the counter at once.
			activity.showToast(message);
			if (activity.smsDialog.isShowing()) {
				activity.smsDialog.dismiss();
				if (null != activity.smsTimer) {
					activity.smsTimer.cancel();
				}
				activity.smsState = 0;
			}
		}
		else
			activity.showToast(message);
	}
}
