/*
 * Receives the service-charge response for the new repayment screen and hands it to
 * onServiceChargeLoaded, and faults are toasted. It is built from a BaseActivity with the false
 * flag, like the other refresh-style callbacks.
 */
package com.brarivio.pay.activity.creditcard;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.FeeResponse;

final class NewCreditCardRepaymentResultCallback extends HttpResultCallback {

    final NewCreditCardRepaymentActivity activity;

    NewCreditCardRepaymentResultCallback(NewCreditCardRepaymentActivity activity, BaseActivity baseActivity) {
        super(baseActivity, false);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        FeeResponse feeRes = (FeeResponse) response;
        activity.onServiceChargeLoaded(feeRes);
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
