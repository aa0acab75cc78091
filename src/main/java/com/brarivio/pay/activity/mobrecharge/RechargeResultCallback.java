/*
 * Handles the reply to the recharge payment request. Success hands the PayResponse to onPayResult,
 * a fault shows the message, and both paths close the password dialog if it is still open.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PayResponse;

/**
 * 充值返回
 *
 */

final class RechargeResultCallback extends HttpResultCallback {
	
	private final MobileRechargeActivity activity;
	
	RechargeResultCallback(MobileRechargeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object object) {
		PayResponse result = (PayResponse) object;
		activity.onPayResult(result);
		// The dialog is dismissed after onPayResult and only if showing, so a dialog closed
		// earlier is not dismissed twice.
		if(activity.passwordDialog.isShowing()) activity.passwordDialog.dismiss();
	}

	@Override
	public final void onFault(String code, String msg) {
		activity.showToast(msg);
		if(activity.passwordDialog.isShowing()) activity.passwordDialog.dismiss();
	}
}
