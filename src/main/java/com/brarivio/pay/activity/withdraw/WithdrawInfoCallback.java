/*
 * Passes a successful order reply to the activity's onWithdrawSuccess and shows the message as a
 * toast on a fault.
 */
package com.brarivio.pay.activity.withdraw;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PayOrderNoResponse;

final class WithdrawInfoCallback extends HttpResultCallback {
    final WithdrawActivity owner;

    WithdrawInfoCallback(WithdrawActivity activity, Context context) {
        super(context);
        owner = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast requires a PayOrderNoResponse; any other type throws ClassCastException.
        PayOrderNoResponse response = (PayOrderNoResponse) object;
        owner.onWithdrawSuccess(response);
    }

    @Override
    public void onFault(String errorCode, String msg) {
        owner.showToast(msg);
    }

}
