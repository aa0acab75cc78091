/*
 * HTTP result callback that casts a successful result to AccountInfoResponse and passes it to
 * PersonalCenterActivity.onBalanceLoaded. On a fault it only shows the message as a toast, and the
 * fault code is not used.
 */
package com.brarivio.pay.activity.main;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.AccountInfoResponse;

final class PersonalCenterIncomeCallback extends HttpResultCallback {
	final PersonalCenterActivity owner;
	PersonalCenterIncomeCallback(PersonalCenterActivity activity, Context context) {
		super(context);
		owner = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		AccountInfoResponse accountInfo = (AccountInfoResponse) result;
		owner.onBalanceLoaded(accountInfo);
	}

	@Override
	public final void onFault(String code, String message) {
		owner.showToast(message);
	}
}
