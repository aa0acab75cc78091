package com.brarivio.pay.activity.creditcard;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class CreditCardRepayCallback extends HttpResultCallback {
	
	final CreditCardRepaymentActivity activity;

	CreditCardRepayCallback(CreditCardRepaymentActivity activity, BaseActivity context) {
		super(context, false);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object responseObj) {
	   // The response body is not read; a card that passes goes on to the fee query and the pay
	   // dialog.
	   activity.queryFee();	
	}

	@Override
	public final void onFault(String errorCode, String errorMsg) {
		// Shows the server's message and stays on the page.
		activity.showToast(errorMsg);
	}
}
