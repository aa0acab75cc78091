/*
 * Handles the response to BoF_TransferRecordActivity.loadRecords. A success passes the response to
 * showRecords. An error or fault instead resets and attaches the adapter matching recordType, so
 * the list does not keep the rows of the previous tab; a fault also shows the server message.
 * recordType is read when the response arrives, so switching tabs during a load changes which
 * adapter is reset.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.ProfitListResponse;

final class TransferRecordCallback extends HttpResultCallback {
    final BoF_TransferRecordActivity activity;

    TransferRecordCallback(BoF_TransferRecordActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public final void onError() {
        // A recordType other than "3", "0" or "1" leaves the list unchanged.
        if("3".equals(activity.recordType)){
            activity.profitAdapter.clearItems();
            activity.listView.setAdapter(activity.profitAdapter);
        }else if ("0".equals(activity.recordType)){
            activity.transferInAdapter.updateData();
            activity.listView.setAdapter(activity.transferInAdapter);
        }else if ("1".equals(activity.recordType)) {
            activity.transferOutAdapter.updateData();
            activity.listView.setAdapter(activity.transferOutAdapter);
        }
    }
    @Override
    public final void onSuccess(Object response) {
        ProfitListResponse res = (ProfitListResponse) response;
        activity.showRecords(res);
    }

    @Override
    public final void onFault(String errCode, String errMsg) {
        // The toast is shown before the list is reset; the reset follows the same rule as onError.
        activity.showToast(errMsg);
        if ("3".equals(activity.recordType)) {
            activity.profitAdapter.clearItems();
            activity.listView.setAdapter(activity.profitAdapter);
        } else if ("0".equals(activity.recordType)) {
            activity.transferInAdapter.updateData();
            activity.listView.setAdapter(activity.transferInAdapter);
        } else if ("1".equals(activity.recordType)) {
            activity.transferOutAdapter.updateData();
            activity.listView.setAdapter(activity.transferOutAdapter);
        }
    }
}
