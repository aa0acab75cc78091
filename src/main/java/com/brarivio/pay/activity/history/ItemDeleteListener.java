package com.brarivio.pay.activity.history;

import android.view.View;

import com.brarivio.pay.adapter.PendOrderAdapter;
import com.brarivio.pay.view.OnCompletedListener;

import java.util.Collections;

/**
 * After a row closes, the marked rows leave the list, last position first.
 */
final class ItemDeleteListener implements OnCompletedListener {
	final ListPendOrdersQueryActivity activity;

	ItemDeleteListener(ListPendOrdersQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCompleted() {
		Collections.sort(activity.selectedPositions, Collections.reverseOrder());
		for (int position : activity.selectedPositions) {
			if (position < PendOrderAdapter.items.size()) {
				PendOrderAdapter.items.remove(position);
			}
		}
		activity.selectedPositions.clear();
		activity.toastView.setVisibility(PendOrderAdapter.items.isEmpty() ? View.VISIBLE : View.GONE);
		activity.adapter.notifyDataSetChanged();
	}
}
