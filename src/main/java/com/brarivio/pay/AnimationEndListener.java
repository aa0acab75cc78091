/*
 * Bridges an Animator to StartPageActivity: when the animation ends, navigateNext is called, while
 * cancel, repeat and start events do nothing here.
 */
package com.brarivio.pay;

import android.animation.Animator;

final class AnimationEndListener implements Animator.AnimatorListener {
	final StartPageActivity activity;

	AnimationEndListener(StartPageActivity activity) {
		this.activity = activity;
	}

	public final void onAnimationCancel(Animator animator) {
	}

	public final void onAnimationEnd(Animator animator) {
		activity.navigateNext();
	}

	public final void onAnimationRepeat(Animator animator) {
	}

	public final void onAnimationStart(Animator animator) {
	}
}
