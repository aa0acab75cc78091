/*
 * Receives the payroll summary requested in onResume and passes it to updateWithdrawInfo. A fault
 * shows the message as a toast.
 */
package com.brarivio.pay.activity.withdraw;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PayrollSummaryResponse;

final class WithdrawChooseCallback extends HttpResultCallback {
    final WithdrawChooseActivity owner;

    WithdrawChooseCallback(WithdrawChooseActivity activity, Context context) {
        super(context);
        owner = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // The reply must be a PayrollSummaryResponse; any other object makes this cast throw
        // ClassCastException.
        PayrollSummaryResponse payRollSummaryResult = (PayrollSummaryResponse) object;
        owner.updateWithdrawInfo(payRollSummaryResult);
    }

    @Override
    public void onFault(String errorCode, String msg) {
        owner.showToast(msg);
    }

}
