/*
 * Result handler for the bindPhone request: success moves BindPhoneActivity on through goToMain,
 * and a fault shows the server's message as a toast.
 */
package com.brarivio.pay.activity.email;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class BindCallback extends HttpResultCallback
{
	@Override
	public final void onSuccess(Object data)
	{
		this.activity.goToMain();
	}
	
	@Override
	public final void onFault(String errorCode, String message) {
		this.activity.showToast(message);
	}
	
	BindCallback(BindPhoneActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}
	
	final BindPhoneActivity activity;
}
