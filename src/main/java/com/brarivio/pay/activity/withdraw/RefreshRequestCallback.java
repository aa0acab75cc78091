/*
 * Handles an HTTP reply for WithdrawActivity the same way as ConfirmRequestCallback. Success opens
 * the result page and ignores the response object; a fault toasts the message.
 */
package com.brarivio.pay.activity.withdraw;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;

final class RefreshRequestCallback extends HttpResultCallback {
    final WithdrawActivity owner;

    RefreshRequestCallback(WithdrawActivity activity, Context context) {
        super(context);
        owner = activity;
    }

    @Override
    public void onSuccess(Object object) {
        owner.openResultPage();
    }

    @Override
    public void onFault(String errorCode, String msg) {
        owner.showToast(msg);
    }

}
