/*
 * Closes the success screen when its background image is clicked, without stopping the animation
 * or posting any event.
 */
package com.brarivio.pay.sdk.activity.pay;

import android.view.View;

final class SuccessBackListener implements View.OnClickListener {
	final SucessPayActivity activity;
	
	SuccessBackListener(SucessPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
