/*
 * Clears the card adapter's row selection whenever the bound view is clicked, undoing a long-press
 * selection.
 */
package com.brarivio.pay.activity.creditcard;

import android.view.View;

final class CardListRefreshClickListener  implements View.OnClickListener {
	
	final ManageCreditCardActivity activity;
	
	CardListRefreshClickListener(ManageCreditCardActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.cardAdapter.clearSelection();
	}

}
