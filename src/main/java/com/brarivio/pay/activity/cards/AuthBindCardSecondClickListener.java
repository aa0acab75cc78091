/*
 * Forwards each click on the view it is attached to into the activity's secondViewClicked, which
 * holds the handling.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;

final class AuthBindCardSecondClickListener implements View.OnClickListener {

	final AuthBindCardActivity_ activity;

	AuthBindCardSecondClickListener(AuthBindCardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.secondViewClicked();
	}
}
