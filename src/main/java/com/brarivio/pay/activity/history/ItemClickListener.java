package com.brarivio.pay.activity.history;

import android.view.View;
import android.widget.AdapterView;

import com.brarivio.pay.activity.details.DetailsPendOrdersQueryActivity;
import com.brarivio.pay.entity.PendOrder;

/**
 * A tapped pending order opens its detail with ORDNO, MERC_ID and CREDT in the extras.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final ListPendOrdersQueryActivity activity;

	ItemClickListener(ListPendOrdersQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PendOrder order = activity.pendOrders.get(position);
		activity.extras.putString("ORDNO", order.get("ORDNO"));
		activity.extras.putString("MERC_ID", order.get("MERC_ID"));
		activity.extras.putString("CREDT", order.get("CREDT"));
		activity.openPageForResult(DetailsPendOrdersQueryActivity.class, "", activity.extras, 100);
	}
}
