/*
 * Forwards each click on the view it is attached to into the activity's firstViewClicked, so the
 * handling itself lives in the activity.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;

final class AuthBindCardFirstClickListener implements View.OnClickListener {

	final AuthBindCardActivity_ activity;

	AuthBindCardFirstClickListener(AuthBindCardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.firstViewClicked();
	}
}
