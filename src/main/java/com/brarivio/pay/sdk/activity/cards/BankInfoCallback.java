/*
 * Receives the card-bank lookup from requestBankInfo. On success it forwards the reply to
 * showBankInfo, passing showLoading along as its validate flag. On error it shows the server
 * message and hides the bank row.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.content.Context;

import com.brarivio.pay.sdk.http.account.BankCardResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class BankInfoCallback extends HttpCallback {

    final AuthBindCardActivity activity;
    private final boolean showLoading;

    BankInfoCallback(AuthBindCardActivity authBindCardActivity, Context context, boolean flag) {
        super(context);
        activity = authBindCardActivity;
        showLoading = flag;
    }

    @Override
    public final void onSuccess(Object obj) {
        BankCardResponse bankcardresponse = (BankCardResponse) obj;
        activity.showBankInfo(bankcardresponse, showLoading);
    }

    @Override
    public final void onError(String code, String message) {
        activity.showToast(message);
        // 4 is View.INVISIBLE, so the row keeps its space in the layout.
        activity.bankLayout.setVisibility(4);
    }
}
