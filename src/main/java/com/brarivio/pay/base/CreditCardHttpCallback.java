/*
 * Handles the credit-card list query started by BaseActivity.loadCreditCards. A missing or empty
 * list opens the bind-card page and a non-empty one the management page, both with the activity's
 * extras and without finishing it. A failure shows the server message as a toast.
 */
package com.brarivio.pay.base;

import android.content.Context;

import com.brarivio.pay.activity.creditcard.BindCreditCardActivity;
import com.brarivio.pay.activity.creditcard.ManageCreditCardActivity;
import com.brarivio.pay.encrypt.CreditCardModle;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CreditCardListResponse;

import java.util.ArrayList;

/**
 * 加载绑卡卡片列表
 * 
 */
final class CreditCardHttpCallback extends HttpResultCallback {
	final BaseActivity activity;

	/**
	 * The context goes to HttpResultCallback; the activity is kept for opening pages and showing
	 * toasts.
	 */
	CreditCardHttpCallback(BaseActivity outer, Context context) {
		super(context);
		activity = outer;
	}

	@Override
	public final void onSuccess(Object data) {
		CreditCardListResponse cardListResponse = (CreditCardListResponse) data;
		ArrayList<CreditCardModle> creditCards = cardListResponse.getCreditCards();
		if (creditCards == null || creditCards.size() == 0) {
			activity.openPageWithExtras(BindCreditCardActivity.class, null, activity.extras, false);
		} else {
			activity.openPageWithExtras(ManageCreditCardActivity.class, null, activity.extras, false);
		}

	}

	@Override
	public final void onFault(String code, String message) {
		activity.showToast(message);
	}
}
