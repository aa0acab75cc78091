/*
 * Handles the SMS code request from SmsCodeRequestListener. On success it disables the dialog's
 * code view, shows the SMS_TOS toast, and starts a new ViewUtils countdown on that view, kept in
 * smsTimer. On fault it only shows the message and does not disable the view.
 */
package com.brarivio.pay.activity.cards;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.util.ViewUtils;

final class SmsCodeCallback extends HttpResultCallback {

	final SmsCodeRequestListener requestListener;

	SmsCodeCallback(SmsCodeRequestListener smscoderequestlistener, Context context) {
		super(context);
		requestListener = smscoderequestlistener;
	}

	@Override
	public final void onSuccess(Object obj) {
		requestListener.activity.smsCodeView.setUnClick();
		requestListener.activity.showToast(requestListener.activity.getResources().getString(R.string.SMS_TOS));
		requestListener.activity.smsTimer = ViewUtils.createViewTimer(requestListener.activity.smsCodeView);
		requestListener.activity.smsTimer.start();
	}

	@Override
	public final void onFault(String code, String message) {
		requestListener.activity.showToast(message);
	}
}
