package com.brarivio.pay.activity.history;

import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.PendOrderAdapter;
import com.brarivio.pay.async.Callback;
import com.brarivio.pay.entity.PendOrder;

import java.util.List;
import java.util.Map;

/**
 * Fills the pending-order list from ORDER_LIST of the answer; an empty list shows the toast
 * image.
 */
final class PendOrdersQueryCallback implements Callback {
	final ListPendOrdersQueryActivity activity;

	PendOrdersQueryCallback(ListPendOrdersQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		activity.progressDialog.dismiss();
		if (result == null) {
			activity.showToastResId(R.string.network_not_work);
			return;
		}
		PendOrderAdapter.items.clear();
		Object list = ((Map) result).get("ORDER_LIST");
		if (list instanceof List) {
			for (Object order : (List) list) {
				PendOrderAdapter.items.add(new PendOrder((Map<String, Object>) order));
			}
		}
		activity.pendOrders = PendOrderAdapter.items;
		activity.toastView.setVisibility(PendOrderAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
		activity.adapter.notifyDataSetChanged();
	}
}
