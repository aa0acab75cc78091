package com.brarivio.pay.activity.transfer;

import android.os.Handler;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;

/**
 * A transfer that went through sends message 0 to the screen's handler.
 */
final class TransferPayCallback extends HttpResultCallback {

	final BaseActivity activity;
	private final Handler handler;

	TransferPayCallback(BaseActivity activity, Handler handler) {
		super(activity);
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void onSuccess(Object obj) {
		handler.sendEmptyMessage(0);
	}

	@Override
	public final void onFault(String code, String message) {
		activity.showToast(message);
	}
}
