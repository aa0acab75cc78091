/*
 * HTTP result callback for WealthActivity's payroll summary query. A success is cast to
 * PayrollSummaryResponse and passed to updateSalaryFlag, which sets the salary image's visibility.
 * A fault shows its message as a toast.
 */
package com.brarivio.pay.activity.main;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PayrollSummaryResponse;

final class WealthBalanceCallback extends HttpResultCallback {
	final WealthActivity owner;

	WealthBalanceCallback(WealthActivity activity, BaseActivity baseActivity) {
		super(baseActivity, false);
		owner = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		PayrollSummaryResponse response = (PayrollSummaryResponse) result;
		owner.updateSalaryFlag(response);
	}

	@Override
	public final void onFault(String code, String message) {
		owner.showToast(message);
	}
}
