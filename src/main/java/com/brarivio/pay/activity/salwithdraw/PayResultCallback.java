/*
 * Forwards the result of the withdrawal request that submitWithdraw starts. A success result is
 * cast to PayOrderNoResponse and passed to onPaySuccess, which opens the result page with the
 * order number. A fault passes its code and message to onPayError.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PayOrderNoResponse;

final class PayResultCallback extends HttpResultCallback {
    final SalWithdrawActivity activity;

	PayResultCallback(SalWithdrawActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object result) {
        PayOrderNoResponse orderNoResponse = (PayOrderNoResponse) result;
        activity.onPaySuccess(orderNoResponse);
	}

    @Override
    public final void onFault(String resultCode, String resultMessage) {
        activity.onPayError(resultCode, resultMessage);
    }
}
