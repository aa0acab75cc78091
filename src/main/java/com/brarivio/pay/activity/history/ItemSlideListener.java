package com.brarivio.pay.activity.history;

import android.view.View;

/**
 * The delete area of a swiped row marks that row and closes it; ItemDeleteListener then removes
 * it.
 */
final class ItemSlideListener implements View.OnClickListener {
	final ListPendOrdersQueryActivity activity;

	ItemSlideListener(ListPendOrdersQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.selectedPositions.add((Integer) v.getTag());
		activity.listView.deleteItem((View) v.getParent());
	}
}
