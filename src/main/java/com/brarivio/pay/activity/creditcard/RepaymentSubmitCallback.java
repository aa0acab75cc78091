/*
 * Receives the bank card lookup result. Success hands the BankCardResponse to
 * activity.onBankInfoLoaded with isSecondStep and with manualMode, which the constructor fixes at
 * false. Failure shows a local card-error message for code CMM50060 and the server message for any
 * other code.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;
import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.BankCardResponse;

final class RepaymentSubmitCallback extends HttpResultCallback {
    final CreditCardRepaymentActivity activity;
    private final boolean manualMode;
    private final boolean isSecondStep;

    RepaymentSubmitCallback(CreditCardRepaymentActivity activity, Context context, boolean secondStep) {
        super(context);
        this.activity = activity;
        manualMode = false;
        isSecondStep = secondStep;
    }

    @Override
    public final void onSuccess(Object obj) {
        BankCardResponse response = (BankCardResponse) obj;
        activity.onBankInfoLoaded(response, manualMode, isSecondStep);
    }

    @Override
    public final void onFault(String code, String msg) {
        if (code.equals("CMM50060")) {
            activity.showToast(activity.getString(R.string.ERROR_CARD_WRONG_));
        } else {
            activity.showToast(msg);
        }
        // After every failure the bank row is hidden, which makes RepaymentVerifyListener query
        // the bank again, and submit is disabled.
        activity.bankLayout.setVisibility(View.INVISIBLE);
        activity.submitButton.setEnabled(false);
    }
}
