/*
 * Passes each focus change of the attached view, gained or lost, to the activity's
 * viewFocusChanged, which decides what either case means.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;

final class AuthBindCardFocusListener implements View.OnFocusChangeListener {

	final AuthBindCardActivity_ activity;

	AuthBindCardFocusListener(AuthBindCardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		activity.viewFocusChanged(hasFocus);
	}
}
