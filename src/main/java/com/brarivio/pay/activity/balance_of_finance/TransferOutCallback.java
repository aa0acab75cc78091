/*
 * Handles the result of the transfer-out request. Success opens the result page through
 * startResultPage, and a fault shows its message as a toast.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class TransferOutCallback extends HttpResultCallback {

	final BoF_TransferOutActivity activity;

	
	TransferOutCallback(BoF_TransferOutActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object obj) {
		activity.startResultPage();
		
	}
	
	@Override
	public final void onFault(String code, String message)
	{
		activity.showToast(message);
	}

}
