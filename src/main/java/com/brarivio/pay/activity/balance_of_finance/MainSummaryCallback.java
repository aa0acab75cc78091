/*
 * Casts a successful response to AccountInfoResponse and passes it to
 * BoF_MainActiviry.onBalanceDetailLoaded. On a fault it shows the error message as a toast; a
 * response of another type throws ClassCastException.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.AccountInfoResponse;

final class MainSummaryCallback extends HttpResultCallback {
    final BoF_MainActiviry activity;

    MainSummaryCallback(BoF_MainActiviry activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        AccountInfoResponse res = (AccountInfoResponse) response;
        activity.onBalanceDetailLoaded(res);
    }

    @Override
    public final void onFault(String errCode, String errMsg) {
        activity.showToast(errMsg);
    }
}
