/*
 * Returns the tapped bound card to the caller: the row's map from cardList supplies the bank
 * number, bank name, agreement number and card-number fields, PAIDTYP is set to 01, and the screen
 * finishes.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarivio.pay.util.StringUtils2;

import java.util.Map;

final class RepaymentWayItemClickListener implements AdapterView.OnItemClickListener {

    final RepaymentWayListActivity activity;

    RepaymentWayItemClickListener(RepaymentWayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View v, int position, long arg3) {
        Intent intent = new Intent();
        // The click position indexes cardList directly, so the list's rows must stay in the same
        // order as cardList.
        Map<String, String> map = (Map<String, String>) activity.cardList.get(position);
        intent.putExtra("BNKNO", (String) map.get("BNKNO"));
        intent.putExtra("BNKNM", (String) map.get("BNKNM"));
        intent.putExtra("PAIDTYP", "01");
        intent.putExtra("AGRNO", (String) map.get("AGRNO"));
        intent.putExtra("CRDNOLAST", (String) map.get("CRDNOLAST"));
        intent.putExtra("CRDNO", (String) map.get("CRDNO"));
        // Result 201 is used when extras has no mobRecharge value or it is empty, and 199
        // otherwise.
        if (StringUtils2.isEmpty(activity.extras.getString("mobRecharge"))) {
            activity.setResult(201, intent);
        } else {
            activity.setResult(199, intent);
        }
        activity.finish();
    }

}
