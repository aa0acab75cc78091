/*
 * Handles the card transfer submission. Success calls showCardResult; a fault toasts the message
 * and passes both code and message to onPayResult.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class TransferErrorCallback  extends HttpResultCallback {

	TransferErrorCallback(TransferActivity activity,Context context) {
		super(context);
		this.activity = activity;
	}


	final TransferActivity activity;

	public final void onSuccess(Object response) {
		activity.showCardResult();
	}

	public final void onFault(final String errorCode,final String message) {
		activity.showToast(message);
		activity.onPayResult(errorCode, message);
	}

}
