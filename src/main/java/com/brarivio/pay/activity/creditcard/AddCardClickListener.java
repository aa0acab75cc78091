/*
 * Opens BindCreditCardActivity from the card list screen when tapped, passing the activity's
 * shared extras and request code 0xc8.
 */
package com.brarivio.pay.activity.creditcard;

import android.view.View;

final class AddCardClickListener implements View.OnClickListener {
	
	final ManageCreditCardActivity activity;
	
	AddCardClickListener(ManageCreditCardActivity activity){
		this.activity = activity;
   }

	@Override
	public final void onClick(View v) {
		activity.openPageForResult(BindCreditCardActivity.class, null, activity.extras, 0xc8);
	}
}
