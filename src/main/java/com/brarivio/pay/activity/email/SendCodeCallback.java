/*
 * Result handler for the SMS code request: success starts the activity's countdown, locks the send
 * button and shows a sent notice; a fault shows the server's message.
 */
package com.brarivio.pay.activity.email;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class SendCodeCallback extends HttpResultCallback
{
	@Override
	public final void onSuccess(Object data)
	{
		this.activity.timer.start();
		this.activity.sendCodeButton.setClickable(false);
		this.activity.showToast(this.activity.getResources().getString(R.string.SMS_TOS));
	}
	
	@Override
	public final void onFault(String errorCode, String message) {
		this.activity.showToast(message);
	}

	SendCodeCallback(BindPhoneActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}
	
	final BindPhoneActivity activity;
}
