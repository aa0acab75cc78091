/*
 * HTTP result callback for WealthActivity's customer info query. It stores the
 * CustomerInfoResponse in the static ClientHolder.client, then refreshes the shown balance through
 * updateBalance. A fault shows its message as a toast.
 */
package com.brarivio.pay.activity.main;

import android.content.Context;

import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CustomerInfoResponse;

final class WealthUserCallback extends HttpResultCallback {
	final WealthActivity owner;

	WealthUserCallback(WealthActivity activity, Context context) {
		super(context);
		
		owner = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		CustomerInfoResponse response = ClientHolder.client = (CustomerInfoResponse) result;
		owner.updateBalance(response);
	}
	
	@Override
	public final void onFault(String code, String message) {
		owner.showToast(message);
	}
}
