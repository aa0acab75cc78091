/*
 * Passes a successful payroll summary reply to onSalaryLoaded on the main screen and shows the
 * server message on a fault. Error and finish keep the base callback's behaviour.
 */
package com.brarivio.pay.activity.main;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PayrollSummaryResponse;

final class MainDataCallback extends HttpResultCallback {
    final MainActivity activity;

    MainDataCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        PayrollSummaryResponse summaryResponse = (PayrollSummaryResponse) response;
        activity.onSalaryLoaded(summaryResponse);
    }

    @Override
    public void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
