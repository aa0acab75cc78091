/*
 * Animation listener for the air ticket fade-out. When the animation ends it sets airTicketLayout
 * to GONE, so the entry stays hidden and gives up its layout space.
 */
package com.brarivio.pay.activity.main;

import android.view.View;
import android.view.animation.Animation;

final class WealthFadeListener implements Animation.AnimationListener {
	final WealthFadeOutTask task;

	WealthFadeListener(WealthFadeOutTask fadeOutTask) {
	    task = fadeOutTask;
	}

	public final void onAnimationEnd(Animation anim) {
	    task.owner.airTicketLayout.setVisibility(View.GONE);
	}
	
	public final void onAnimationRepeat(Animation anim) {
	}

	public final void onAnimationStart(Animation anim) {
	}

}
