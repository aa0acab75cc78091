/*
 * After the SMS code is sent for the new repayment screen, the code button is locked with
 * setUnClick before onSmsCodeSent receives the response. A failure only shows a toast and leaves
 * the button as it was.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.SmsCodeResponse;

final class NewCreditCardRepaymentInfoCallback extends HttpResultCallback {

    final NewCreditCardRepaymentActivity activity;

    NewCreditCardRepaymentInfoCallback(NewCreditCardRepaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        SmsCodeResponse smsCodeResponse = (SmsCodeResponse) response;
        activity.smsCodeView.setUnClick();
        activity.onSmsCodeSent(smsCodeResponse);
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
