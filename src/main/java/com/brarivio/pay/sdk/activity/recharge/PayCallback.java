/*
 * Handles the recharge payment response: success passes the order to onPaySuccess for a status
 * query, an error shows the server message, and both stop the SMS countdown if one was started.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.content.Context;

import com.brarivio.pay.sdk.http.account.OrderQueryResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class PayCallback extends HttpCallback {
	final RechargeInputMoneyActivity activity;

	PayCallback(RechargeInputMoneyActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object obj) {
		OrderQueryResponse response = (OrderQueryResponse) obj;
		activity.onPaySuccess(response);
		if (activity.smsTimer != null) {
			activity.smsTimer.cancel();
		}
	}

	@Override
	public final void onError(String errorCode, String errorMessage) {
		activity.showToast(errorMessage);
		if (activity.smsTimer != null) {
			activity.smsTimer.cancel();
		}
	}
}
