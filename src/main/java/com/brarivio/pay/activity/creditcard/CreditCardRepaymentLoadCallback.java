/*
 * Ignores the response body and calls the activity's onRetry on success. It is built with the
 * two-argument HttpResultCallback constructor and false, unlike the context-only callbacks.
 */
package com.brarivio.pay.activity.creditcard;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class CreditCardRepaymentLoadCallback extends HttpResultCallback {

    final CreditCardRepaymentActivity activity;

    CreditCardRepaymentLoadCallback(CreditCardRepaymentActivity activity, BaseActivity baseActivity) {
        super(baseActivity, false);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        activity.onRetry();
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
