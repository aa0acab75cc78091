/*
 * Handles the SMS code check. A passed check closes the popup and sends the recharge request with
 * the token, amount, card fields, phone and code stored on the activity; a failed check hides the
 * loading view and, for two error codes, counts retries or closes the popup.
 */
package com.brarivio.pay.sdk.activity.recharge;

import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.constants.ResultCodes;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class SmsCallback extends HttpCallback {
	final RechargeInputMoneyActivity activity;

	SmsCallback(RechargeInputMoneyActivity activity, BaseActivity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object obj) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		HttpRequests http = HttpRequests.getInstance();
		http.quickPayRecharge(activity.token, activity.amount,
				activity.agreementNo, activity.bankCode, activity.cardType,
				activity.phone, activity.smsCode, "15", new PayCallback(
						activity, activity));
	}

	@Override
	public final void onError(String errorCode, String errorMessage) {
		activity.hideLoading();
		// Trace: the first and second retry errors raise retryCount to 1 and 2 and show the
		// message; the third reaches 3, closes the popup with a fixed toast, stops the countdown
		// and resets the count.
		if (errorCode.equals(ResultCodes.codeUrm20535)) { // 可以重试,三次后关闭弹窗
			activity.retryCount++;
			if (activity.retryCount >= 3) {
				if (activity.popupWindow.isShowing()) {
					activity.popupWindow.dismiss();
					activity.showToastById(ResourceIds.ERR_SMS_FAIL);
					if (activity.smsTimer != null) {
						activity.smsTimer.cancel();
					}
					activity.retryCount = 0;
				}
			} else {
				activity.showToast(errorMessage);
			}
		} else if (errorCode.equals(ResultCodes.codeUrm20534)) {
			activity.showToast(errorMessage);
			if (activity.popupWindow.isShowing()) {
				activity.popupWindow.dismiss();
				if (activity.smsTimer != null) {
					activity.smsTimer.cancel();
				}
				activity.retryCount = 0;
			}
		} else {
			activity.showToast(errorMessage);
		}
	}
}
