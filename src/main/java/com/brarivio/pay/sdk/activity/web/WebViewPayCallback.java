/*
 * Finishes the web payment request. On success it dismisses the password dialog, hides loading and
 * posts ResultEvent "000000". On error it posts "999999" with the server message, then clears the
 * password and closes the dialog and loading.
 */
package com.brarivio.pay.sdk.activity.web;

import android.content.Context;

import com.brarivio.pay.sdk.http.callback.HttpCallback;

import org.greenrobot.eventbus.EventBus;

final class WebViewPayCallback extends HttpCallback{
	
	final WebViewActivity activity;
	
	WebViewPayCallback(WebViewActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object data) {
		activity.passwordDialog.dismiss();
		activity.hideLoading();
		EventBus.getDefault().post(new ResultEvent("000000","成功"));
	}

	@Override
	public final void onError(String statusCode, String msg) {
		// Only msg reaches the event; statusCode is not passed on.
		EventBus.getDefault().post(new ResultEvent("999999",msg));
		activity.passwordEdit.clear();
		activity.passwordDialog.dismiss();
		activity.hideLoading();
	}
}
