/*
 * Reports the outcome of the repayment submission: success shows the pay result. Every fault,
 * including ReturnCodes.codeURM20051, toasts the server message.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class NewCreditCardRepaymentLoadCallback extends HttpResultCallback {

    final NewCreditCardRepaymentActivity activity;

    NewCreditCardRepaymentLoadCallback(NewCreditCardRepaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        activity.showPayResult();
    }

    @Override
    public final void onFault(String code, String msg) {
        // Both branches show msg, so the visible outcome does not depend on the code.
        if (ReturnCodes.codeURM20051.equals(code)) {
            activity.showToast(msg);
        } else {
            activity.showToast(msg);
        }
    }

}
