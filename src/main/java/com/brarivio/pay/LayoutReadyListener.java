/*
 * Pre-draw hook that sets up the StartPageActivity loading animation once layout has been
 * measured. It passes layoutAnim's measured height to both the offset and the start helpers.
 */
package com.brarivio.pay;

import android.view.ViewTreeObserver;

final class LayoutReadyListener implements ViewTreeObserver.OnPreDrawListener {
	final StartPageActivity activity;

	LayoutReadyListener(StartPageActivity activity) {
		this.activity = activity;
	}

	public final boolean onPreDraw() {
		// The setup runs only while animationEnded is false, so later pre-draw passes skip it.
		if (!activity.animationEnded) {
			int boxHeight = activity.layoutAnim.getMeasuredHeight();
			StartPageActivity.setAnimLayoutOffset(activity, boxHeight);
			StartPageActivity.startLoadingAnimation(activity, boxHeight);
			StartPageActivity.markAnimationEnded(activity);
		}
		// Returning true lets every frame draw.
		return true;
	}
}
