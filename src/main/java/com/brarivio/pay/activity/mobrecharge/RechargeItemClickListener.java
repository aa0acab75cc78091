/*
 * Opens the bill detail page for a tapped row of the recharge list. It reads the row's map from
 * the adapter and copies the order number and creation time into the activity's shared extras
 * under ORD_NO and DATE. It then starts the page for a result with request code 200.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class RechargeItemClickListener implements AdapterView.OnItemClickListener {

    final MobRechargeDetailsActivity activity;

    RechargeItemClickListener(MobRechargeDetailsActivity mobRechargeDetailsActivity) {
        activity = mobRechargeDetailsActivity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {

        // Rows are the HashMaps built in onRechargeListLoaded, so CRE_DT holds the raw
        // yyyyMMddHHmmss creation time. The values go into the same extras bundle the activity
        // keeps, so they remain set there afterwards.
        final HashMap<String, String> item = (HashMap<String, String>) ((MobRechargeDetailsActivity) activity).adapter
                .getItem(position);

        activity.extras.putString("ORD_NO", item.get("ORD_NO"));
        activity.extras.putString("DATE", item.get("CRE_DT"));

        activity.openPageForResult(MobRechargeBillDetailActivity_.class, null, activity.extras,
                200);
    }

}
