/*
 * Passes the payroll summary to onLimitResult together with the type given at construction, so the
 * activity learns which type of request this reply answers. Faults show the message as a toast.
 */
package com.brarivio.pay.activity.withdraw;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PayrollSummaryResponse;

final class WithdrawTypeCallback extends HttpResultCallback {
    final WithdrawActivity owner;
    private final int withdrawType;
    WithdrawTypeCallback(WithdrawActivity activity, Context context,int type) {
        super(context);
        owner = activity;
		withdrawType=type;
    }

    @Override
    public void onSuccess(Object object) {
		// The cast requires a PayrollSummaryResponse.
		PayrollSummaryResponse payrollSummaryResponse=(PayrollSummaryResponse)object;
		
		owner.onLimitResult(payrollSummaryResponse,withdrawType);
    }

	

	@Override
	public void onFault(String code, String msg) {
		owner.showToast(msg);
	}

 

}
