/*
 * Handles the bank-list response during card binding. If the activity finds no matching bank, the
 * menu shows the not-allowed text and a toast warns. Otherwise the bank is marked fetched and
 * submit is enabled when the input validates.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.BankListResponse;

final class BindIdentityCallback extends HttpResultCallback {

    final BindCreditCardActivity activity;

    BindIdentityCallback(BindCreditCardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        BankListResponse bankRes = (BankListResponse) response;
        if (!activity.hasMatchingBank(bankRes)) {
            activity.normalMenu.setText(R.string.NOT_ALLOWED);
            activity.showToast(activity.getString(R.string.NOT_ALLOWED_CREDITCARD));
        } else {
            activity.normalMenu.setText(activity.getString(R.string.IDENTITY));
            activity.markBankFetched();
            if (activity.validateInput(false)) {
                activity.submitButton.setEnabled(true);
            }
            // The bind is submitted here only if cardFetched is already true, so both the bank
            // check and that flag must hold before submitBind runs.
            if (activity.cardFetched) {
                activity.submitBind();
            }
        }
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
