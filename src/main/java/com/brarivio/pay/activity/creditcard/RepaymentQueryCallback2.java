/*
 * On success calls activity.onPaySuccess without reading the response, and on failure shows the
 * server message as a toast.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.http.callback.HttpResultCallback;

final class RepaymentQueryCallback2 extends HttpResultCallback {
    final CreditCardRepaymentActivity activity;

    RepaymentQueryCallback2(CreditCardRepaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        activity.onPaySuccess();
    }

    @Override
    public final void onFault(String code, String msg) {
        // Both branches show msg, so code URM20051 ends the same way as any other failure.
        if (ReturnCodes.codeURM20051.equals(code)) {
            activity.showToast(msg);
        } else {
            activity.showToast(msg);
        }
    }
}
