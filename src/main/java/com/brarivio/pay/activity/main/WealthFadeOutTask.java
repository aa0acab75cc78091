/*
 * Runnable run on WealthActivity's UI-thread handler after the delay. It loads the fade_out
 * animation, starts it on airTicketLayout and attaches WealthFadeListener, which hides the layout
 * once the fade ends.
 */
package com.brarivio.pay.activity.main;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarivio.pay.R;

final class WealthFadeOutTask implements Runnable {
	final WealthActivity owner;

    WealthFadeOutTask(WealthActivity activity) {
        owner = activity;
    }

    public final void run() {
    	Animation animation = AnimationUtils.loadAnimation(owner, R.anim.fade_out);
        owner.airTicketLayout.startAnimation(animation);
        animation.setAnimationListener(new WealthFadeListener(this));
    }
}
