/*
 * Finishes a transfer-in. On success it writes the server time from the response header, the
 * amount, and the profit date and weekday into the bundle of the shared TransferState, then opens
 * BoF_TansferInSuccessActivity for result with request code 100. On a fault it shows the error
 * message as a toast.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.ProfitDateResponse;

final class TransferSubmitCallback extends HttpResultCallback {
    final TransferState state;

    TransferSubmitCallback(TransferState state, Context context) {
        super(context);
        this.state = state;
    }

    @Override
    public final void onSuccess(Object response) {
        ProfitDateResponse res = (ProfitDateResponse) response;
        // The bundle came from getExtrasBundle when TransferState was built, so these keys are
        // added to that same object.
        state.bundle.putString("NOWTIME", res.getHeader().serverTime);
        state.bundle.putString("MONEY", state.money);
        state.bundle.putString("CALDT", res.getProfitDate());
        state.bundle.putString("CALWEEKDAY", res.getProfitDateWeek());
        state.baseActivity.openPageForResult(BoF_TansferInSuccessActivity.class, "", state.bundle, 100);
    }

    @Override
    public final void onFault(String errCode, String errMsg) {
        state.baseActivity.showToast(errMsg);
    }
}
