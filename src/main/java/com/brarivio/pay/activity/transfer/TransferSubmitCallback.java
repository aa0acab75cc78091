/*
 * Handles the card transfer request: the parsed BankCardResponse goes to showCardPayDialog, and a
 * fault only toasts the message. It passes false as the second argument of the base constructor,
 * unlike the other callbacks here.
 */
package com.brarivio.pay.activity.transfer;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.BankCardResponse;

final class TransferSubmitCallback extends HttpResultCallback {
	
	TransferSubmitCallback(TransferActivity activity,BaseActivity context) {
		super(context,false);
		this.activity = activity;
	}

	final TransferActivity activity;
	
	public final void onSuccess(Object response) {
		BankCardResponse result = (BankCardResponse)response;
		activity.showCardPayDialog(result);
	}
	
	public final void onFault(final String code, final String message) {
		activity.showToast(message);
	}
	
}
