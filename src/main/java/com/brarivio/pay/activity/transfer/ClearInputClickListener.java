/*
 * Empties the contacts search field on click by setting its text to an empty string.
 */
package com.brarivio.pay.activity.transfer;

import android.view.View;

final class ClearInputClickListener implements View.OnClickListener {

	final TransferContactsActivity activity;

	ClearInputClickListener(TransferContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");
	}

}
