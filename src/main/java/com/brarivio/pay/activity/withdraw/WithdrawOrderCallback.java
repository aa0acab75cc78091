/*
 * Handles replies the same way as WithdrawInfoCallback, but is built with a BaseActivity and false
 * through the two-argument base constructor rather than a Context.
 */
package com.brarivio.pay.activity.withdraw;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PayOrderNoResponse;

final class WithdrawOrderCallback extends HttpResultCallback {
    final WithdrawActivity owner;

    WithdrawOrderCallback(WithdrawActivity activity, BaseActivity baseActivity) {
        super(baseActivity, false);
        owner = activity;
    }

    @Override
    public void onSuccess(Object object) {
        // An object that is not a PayOrderNoResponse makes this cast throw ClassCastException.
        PayOrderNoResponse response = (PayOrderNoResponse) object;
        owner.onWithdrawSuccess(response);
    }

    @Override
    public void onFault(String errorCode, String msg) {
        owner.showToast(msg);
    }

}
