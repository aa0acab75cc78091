/*
 * HTTP result callback for PersonalCenterActivity. It hands a successful BankCodeListResponse to
 * onBankListLoaded and reports a fault by showing its message as a toast, without using the fault
 * code.
 */
package com.brarivio.pay.activity.main;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.BankCodeListResponse;

final class PersonalCenterInfoCallback extends HttpResultCallback {
	final PersonalCenterActivity owner;
	PersonalCenterInfoCallback(PersonalCenterActivity activity, Context context) {
		super(context);
		owner = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		BankCodeListResponse bankCodes = (BankCodeListResponse) result;
		owner.onBankListLoaded(bankCodes);
	}
	
	@Override
	public final void onFault(String code, String message) {
		owner.showToast(message);
	}
}
