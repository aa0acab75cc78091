/*
 * Click handler on a DetailsActivity view. It opens DetailsAllActivity for a result with request
 * code 200 and passes along the owner's shared extras Bundle.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.activity.details.DetailsAllActivity;

final class DetailsAllClickListener implements View.OnClickListener {
	final DetailsActivity owner;

	DetailsAllClickListener(DetailsActivity activity) {
		owner = activity;
	}
	
	public final void onClick(View view) {
		owner.openPageForResult(DetailsAllActivity.class, null, owner.extras, 200);
	}
}
