/*
 * Handles the fee query. A successful FeeResponse is passed to TransferActivity.onFeeResponse, and
 * any failure just shows the server's error message as a toast, leaving the screen state
 * unchanged.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.FeeResponse;

final class TransferDetailCallback extends HttpResultCallback {

	final TransferActivity activity;

	TransferDetailCallback(TransferActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		FeeResponse feeResponse = (FeeResponse) obj;
		activity.onFeeResponse(feeResponse);
	}

	@Override
	public void onFault(String errorCode, String errorMessage) {
		activity.showToast(errorMessage);
	}

}
