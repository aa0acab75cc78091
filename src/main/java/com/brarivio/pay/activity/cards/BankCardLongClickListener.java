/*
 * Moves the selection in the bound card list to the long-pressed row, with the activity's
 * selectedPosition recording which row is selected.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;
import android.widget.AdapterView;

final class BankCardLongClickListener implements AdapterView.OnItemLongClickListener {

	final BankCardsActivity activity;

	BankCardLongClickListener(BankCardsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// For a different row, the old row is turned off before the new one is turned on, so one
		// row stays selectable. For the same row, it is re-enabled only when the adapter reports
		// nothing selectable.
		if (activity.selectedPosition != position) {
			activity.boundAdapter.setSelectable(false, activity.selectedPosition);
			activity.boundAdapter.setSelectable(true, position);
			activity.selectedPosition = position;
		} else {
			if (activity.selectedPosition == position) {
				if (!activity.boundAdapter.isSelectable()) {
					activity.boundAdapter.setSelectable(true, position);
				}
			}
		}
		// Returning true marks the long press as handled, so the list does not also fire an item
		// click.
		return true;
	}
}
