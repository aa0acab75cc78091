/*
 * Passes the fee response to the repayment screen's onBalanceLoaded, and faults become toasts.
 * Like the other BaseActivity-based callbacks, it calls the super constructor with false instead
 * of the context-only form.
 */
package com.brarivio.pay.activity.creditcard;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.FeeResponse;

final class CreditCardRepaymentResultCallback extends HttpResultCallback {

    final CreditCardRepaymentActivity activity;

    CreditCardRepaymentResultCallback(CreditCardRepaymentActivity activity, BaseActivity baseActivity) {
        super(baseActivity, false);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        FeeResponse serviceChargeResponse = (FeeResponse) response;
        activity.onBalanceLoaded(serviceChargeResponse);
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
