/*
 * Opens a detail screen for a tapped record. Profit rows, with recordType "3", go to
 * DetailsBalanceProfitActivity_ with request code 102. Transfer rows first get the user's name and
 * id from the extras, then go to DetailsBalanceActivity_ with 100 for transfers in or 101 for
 * transfers out. An empty row map opens nothing.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.view.View;
import android.widget.AdapterView;

import com.brarivio.pay.activity.details.DetailsBalanceActivity_;
import com.brarivio.pay.activity.details.DetailsBalanceProfitActivity_;

import java.util.Map;

final class TransferRecordItemClickListener implements AdapterView.OnItemClickListener {
    final BoF_TransferRecordActivity activity;
    TransferRecordItemClickListener(BoF_TransferRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map recordMap;
        if("3".equals(activity.recordType)){
            recordMap = (Map) activity.profitAdapter.getItem(position);
            if (!recordMap.isEmpty()) {
                activity.openPageForResult(DetailsBalanceProfitActivity_.class, "", recordMap, 102);
            }
        }else{
            recordMap = (Map) activity.transferInAdapter
                    .getItem(position);
            if (!recordMap.isEmpty()) {
                // USR_TRUE_NM is copied from the USRCNM extra and USRID from the USRID extra.
                recordMap.put("USR_TRUE_NM",
                		activity.extras.get("USRCNM"));
                recordMap.put("USRID", activity.extras.get("USRID"));
                // A recordType other than "0" or "1" adds the two fields but opens no screen.
                if("0".equals(activity.recordType)){
                    activity.openPageForResult(DetailsBalanceActivity_.class, "", recordMap, 100);
                }else if("1".equals(activity.recordType)){
                    activity.openPageForResult(DetailsBalanceActivity_.class, "", recordMap, 101);
                }

            }
        }
    }
}
