/*
 * On success, continues with payWithoutSmsCode and ignores the response body. On failure it toasts
 * the message, so payWithoutSmsCode is not called.
 */
package com.brarivio.pay.activity.creditcard;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class NewCreditCardRepaymentRefreshCallback extends HttpResultCallback {

    final NewCreditCardRepaymentActivity activity;

    NewCreditCardRepaymentRefreshCallback(NewCreditCardRepaymentActivity activity, BaseActivity baseActivity) {
        super(baseActivity, false);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        activity.payWithoutSmsCode();
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
