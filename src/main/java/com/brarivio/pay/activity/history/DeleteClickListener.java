package com.brarivio.pay.activity.history;

import android.view.View;

import com.brarivio.pay.adapter.PendOrderAdapter;

/**
 * The delete bar empties the pending-order list.
 */
final class DeleteClickListener implements View.OnClickListener {
	final ListPendOrdersQueryActivity activity;

	DeleteClickListener(ListPendOrdersQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		PendOrderAdapter.items.clear();
		activity.toastView.setVisibility(View.VISIBLE);
		activity.adapter.notifyDataSetChanged();
	}
}
