/*
 * Passes the parsed FeeResponse of a fee request to TransferActivity.onFeeResponseBank; on fault
 * it only shows the server message as a toast.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.FeeResponse;

final class TransferResultCallback extends HttpResultCallback {

	TransferResultCallback(TransferActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	final TransferActivity activity;

	public final void onSuccess(Object response)
    {
        FeeResponse fee = (FeeResponse)response;
        activity.onFeeResponseBank(fee);
    }

	public final void onFault(String code, String message)
	{
		activity.showToast(message);
	}
}
