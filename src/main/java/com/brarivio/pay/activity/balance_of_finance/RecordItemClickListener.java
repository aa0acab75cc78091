package com.brarivio.pay.activity.balance_of_finance;

import android.view.View;
import android.widget.AdapterView;

import com.brarivio.pay.activity.details.DetailsBoFQueryActivity;
import com.brarivio.pay.activity.details.DetailsBybProfitActivity;

import java.util.Map;

/**
 * Opens the detail page of a tapped row: profit rows (type "3") with request code 102, transfer
 * rows with 100, after adding the name and user id from extras.
 */
final class RecordItemClickListener implements AdapterView.OnItemClickListener {
	final TransferRecordOfBybActivity activity;

	RecordItemClickListener(TransferRecordOfBybActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map recordMap = (Map) parent.getItemAtPosition(position);
		if (recordMap == null || recordMap.isEmpty()) {
			return;
		}
		if ("3".equals(activity.recordType)) {
			activity.openPageForResult(DetailsBybProfitActivity.class, "", recordMap, 102);
		} else {
			recordMap.put("USR_TRUE_NM", activity.extras.get("USRCNM"));
			recordMap.put("USRID", activity.extras.get("USRID"));
			activity.openPageForResult(DetailsBoFQueryActivity.class, "", recordMap, 100);
		}
	}
}
