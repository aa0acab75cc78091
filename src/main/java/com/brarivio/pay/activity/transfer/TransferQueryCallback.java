/*
 * Reports the outcome of the account transfer request. Success calls showSuccessResult, and every
 * fault, whatever its code, ends in the same toast of the server message.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Context;

import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class TransferQueryCallback extends HttpResultCallback {

	TransferQueryCallback(TransferActivity activity,Context context) {
		super(context);
		this.activity = activity;
	}
 

	public final void onSuccess(Object response) {
		activity.showSuccessResult();
	}
 
	public final void onFault(final String code,final String message) {
		if(ReturnCodes.codeURM20051.equals(code)){
			activity.showToast(message);
		}else {
			ReturnCodes.codeURM20050.equals(code);
			activity.showToast(message);
		}

	}
	
	final TransferActivity activity;

}
