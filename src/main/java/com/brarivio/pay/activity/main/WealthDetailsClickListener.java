/*
 * Click handler for WealthActivity's second title button that opens DetailsActivity with the
 * owner's extras through openPageWithData.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

final class WealthDetailsClickListener implements View.OnClickListener {
	final WealthActivity owner;

	WealthDetailsClickListener(WealthActivity activity) {
		owner = activity;
	}

	public final void onClick(View view) {
		owner.openPageWithData(DetailsActivity.class, owner.extras, false);
	}
}
