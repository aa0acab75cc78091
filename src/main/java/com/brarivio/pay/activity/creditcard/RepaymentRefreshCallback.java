/*
 * On success, dismisses the loading indicator before opening the pay dialog on the new repayment
 * screen. A fault toasts the server message and does not call dismissLoading here.
 */
package com.brarivio.pay.activity.creditcard;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;

/**
 * On success, opens the pay dialog; the response itself is ignored.
 */
final class RepaymentRefreshCallback extends HttpResultCallback {

    final NewCreditCardRepaymentActivity activity;

    RepaymentRefreshCallback(NewCreditCardRepaymentActivity activity, BaseActivity baseActivity) {
        super(baseActivity, false);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        activity.dismissLoading();
        activity.showPayDialog();
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
