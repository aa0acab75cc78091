/*
 * Connects the card-list HTTP request to ManageCreditCardActivity: a successful response is cast
 * to CreditCardListResponse and handed to onCardListLoaded, while a fault only shows the server's
 * error message as a toast.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CreditCardListResponse;

/***
 * 获取信用卡列表成功之后的回调
 * 
 */
final class CardListResponseCallback extends HttpResultCallback {

	 final ManageCreditCardActivity activity;
	
	CardListResponseCallback(ManageCreditCardActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object responseObj) {
		CreditCardListResponse response = (CreditCardListResponse) responseObj;
		activity.onCardListLoaded(response);
	}

	@Override
	public final void onFault(String errorCode, String errorMsg) {
		activity.showToast(errorMsg);
	}
}
