/*
 * Opens the detail screen for a tapped policy row. It copies the row's ORDER_ID and PRODUCT_NO
 * into the activity's shared extras as strings, then starts DetailsInsuranceActivity with request
 * code 12.
 */
package com.brarivio.pay.activity.acctinsurance;

import android.view.View;
import android.widget.AdapterView;

import com.brarivio.pay.activity.details.DetailsInsuranceActivity;

import java.util.HashMap;

final class PolicyItemClickListener implements AdapterView.OnItemClickListener {

	private final MyPolicyActivity activity;

	PolicyItemClickListener(MyPolicyActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		@SuppressWarnings("unchecked")
		HashMap<String, Object> order = (HashMap<String, Object>) activity.adapter.getItem(position);
		// String.valueOf turns a missing key into the text "null" rather than null. Both keys stay
		// in the shared extras for any later screen opened with it.
		activity.extras.putString("ORDER_ID",String.valueOf(order.get("ORDER_ID")));
		activity.extras.putString("PRODUCT_NO",String.valueOf(order.get("PRODUCT_NO")));
		activity.openPageForResult(DetailsInsuranceActivity.class, "", activity.extras, 12);
	}
	
}
