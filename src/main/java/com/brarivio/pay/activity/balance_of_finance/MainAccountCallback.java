/*
 * Casts a successful response to EstimateResponse and hands it to
 * BoF_MainActiviry.onInvestCheckLoaded. On a fault it shows the error message as a toast; a
 * response of another type throws ClassCastException.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.EstimateResponse;

final class MainAccountCallback extends HttpResultCallback {
    final BoF_MainActiviry activity;

    MainAccountCallback(BoF_MainActiviry activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        EstimateResponse res = (EstimateResponse) response;
        activity.onInvestCheckLoaded(res);
    }

    @Override
    public final void onFault(String errCode, String errMsg) {
        activity.showToast(errMsg);
    }
}
