/*
 * CountdownCallback that forwards the countdown-start event to SmsCodeActivity.onClick as if
 * commitButton had been tapped.
 */
package com.brarivio.pay;

import com.brarivio.pay.view.CountdownCallback;

final class ResendClickHandler implements CountdownCallback {
	final SmsCodeActivity activity;

	ResendClickHandler(SmsCodeActivity activity) {
		this.activity = activity;
	}

	public final void onCountdownStarted() {
		activity.onClick(activity.commitButton);
	}
}
