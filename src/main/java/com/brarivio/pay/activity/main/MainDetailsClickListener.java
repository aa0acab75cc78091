/*
 * Click handler that has MainActivity open DetailsActivity through openPageIfOnline, passing the
 * owner's bindStatus, payStatus and authStatus.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

final class MainDetailsClickListener implements View.OnClickListener {
	final MainActivity owner;

	MainDetailsClickListener(MainActivity activity) {
		owner = activity;
	}
	
	public final void onClick(View view) {
		owner.openPageIfOnline(owner.bindStatus, owner.payStatus, DetailsActivity.class, owner.authStatus);
	}
}
