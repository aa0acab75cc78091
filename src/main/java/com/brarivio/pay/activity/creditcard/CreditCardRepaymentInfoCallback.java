/*
 * On a successful SMS-code request for the repayment screen, locks the code button with setUnClick
 * and then passes the response to onSmsSent; on failure only the server message is toasted.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.SmsCodeResponse;

final class CreditCardRepaymentInfoCallback extends HttpResultCallback {

    final CreditCardRepaymentActivity activity;

    CreditCardRepaymentInfoCallback(CreditCardRepaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object messageResponse) {
        SmsCodeResponse response = (SmsCodeResponse) messageResponse;
        activity.smsCodeView.setUnClick();
        activity.onSmsSent(response);
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
