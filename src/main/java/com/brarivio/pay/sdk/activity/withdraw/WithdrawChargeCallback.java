/*
 * Receives the fee query reply for WithdrawMsgActivity. The payload is cast to FeeResponse and
 * passed to onChargeLoaded, which stores the fee and triggers display of the amount. An error only
 * shows its message as a toast.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.content.Context;

import com.brarivio.pay.sdk.http.account.FeeResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class WithdrawChargeCallback extends HttpCallback{
	
	final WithdrawMsgActivity activity;
	
	WithdrawChargeCallback(WithdrawMsgActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object data) {
		final FeeResponse feeResponse = (FeeResponse) data;
		
		activity.onChargeLoaded(feeResponse);
	}

	@Override
	public final void onError(String statusCode, String msg) {
		activity.showToast(msg);
	}
}
