/*
 * Click listener whose onClick does nothing. It is set on the terms link, so taps there have no
 * effect.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.view.View;
import android.view.View.OnClickListener;

final class NoOpClickListener implements OnClickListener {
	
	final AuthBindCardActivity activity;

	NoOpClickListener(AuthBindCardActivity authBindCardActivity) {
		super();
		activity = authBindCardActivity;
	}

	@Override
	public final void onClick(View view) {

	}
}
