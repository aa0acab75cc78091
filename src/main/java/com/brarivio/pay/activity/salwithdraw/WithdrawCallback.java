/*
 * Carries the payroll summary query that requestWithdraw starts. The request type given at
 * construction is kept and handed, together with the response, to handleQueryResult, so each step
 * of the flow resumes where it began. A fault only shows the server message as a toast, which ends
 * that step.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PayrollSummaryResponse;

final class WithdrawCallback extends HttpResultCallback {
	final SalWithdrawActivity activity;
    private final int requestType;

    WithdrawCallback(SalWithdrawActivity activity, Context context, int requestType) {
        super(context);
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public final void onSuccess(Object result) {
        PayrollSummaryResponse summaryResponse = (PayrollSummaryResponse) result;
        activity.handleQueryResult(summaryResponse, requestType);
    }

    @Override
    public final void onFault(String resultCode, String resultMessage) {
        activity.showToast(resultMessage);
    }
}
