/*
 * Used after a card change request: on success it ignores the response body and reloads the
 * activity's card list; a fault only toasts the error message.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

/***
 * 请求成功之后刷新卡列表
 * 
 */
final class ReloadCardListCallback extends HttpResultCallback {
	
	final ManageCreditCardActivity activity;
	
	ReloadCardListCallback(ManageCreditCardActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object responseObj) {
		activity.reloadCards();
	}

	@Override
	public final void onFault(String errorCode, String errorMsg) {
		activity.showToast(errorMsg);
	}
}
