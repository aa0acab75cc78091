/*
 * Handles the recharge order reply. Success passes the OrderNoResponse to onRechargeSubmitted and
 * a fault shows the message; both paths then cancel smsTimer if it exists.
 */
package com.brarivio.pay.activity.recharge;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OrderNoResponse;

final class RechargeOrderCallback extends HttpResultCallback {
	final RechargeInputMoneyActivity activity;

	RechargeOrderCallback(final RechargeInputMoneyActivity rechargeinputmoneyactivity,final BaseActivity activity) {
		super(activity, false);
		this.activity = rechargeinputmoneyactivity;
	}

	@Override
	public final void onSuccess(final Object obj) {
		final OrderNoResponse ordernoresponse = (OrderNoResponse) obj;
		activity.onRechargeSubmitted(ordernoresponse);
		// smsTimer is null-checked because no countdown may have been created.
		if (null != activity.smsTimer) {
			activity.smsTimer.cancel();
		}
	}

	@Override
	public final void onFault(final String code, final String message) {
		activity.showToast(message);
		if (null != activity.smsTimer) {
			activity.smsTimer.cancel();
		}
	}
}
