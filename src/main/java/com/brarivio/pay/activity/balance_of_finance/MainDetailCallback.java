/*
 * Casts a successful response to OutputLimitResponse and passes it to
 * BoF_MainActiviry.onTransferOutLoaded. On a fault it shows the error message as a toast; a
 * response of another type throws ClassCastException.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OutputLimitResponse;

final class MainDetailCallback extends HttpResultCallback {
    final BoF_MainActiviry activity;

    MainDetailCallback(BoF_MainActiviry activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        OutputLimitResponse res = (OutputLimitResponse) response;
        activity.onTransferOutLoaded(res);
    }

    @Override
    public final void onFault(String errCode, String errMsg) {
        activity.showToast(errMsg);
    }
}
