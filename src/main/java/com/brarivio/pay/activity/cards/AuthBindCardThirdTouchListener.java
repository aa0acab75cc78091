/*
 * Routes every touch on the view it is attached to into the activity's thirdViewTouched.
 */
package com.brarivio.pay.activity.cards;

import android.view.MotionEvent;
import android.view.View;

final class AuthBindCardThirdTouchListener implements View.OnTouchListener {

	final AuthBindCardActivity_ activity;

	AuthBindCardThirdTouchListener(AuthBindCardActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		activity.thirdViewTouched();
		// Returning true consumes the touch, so the view's own touch handling, including clicks
		// and focus from touching, does not run.
		return true;
	}
}
