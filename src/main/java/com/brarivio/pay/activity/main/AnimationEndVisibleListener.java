/*
 * Makes one view visible once an animation ends; the other animator callbacks do nothing.
 */
package com.brarivio.pay.activity.main;

import android.animation.Animator;
import android.view.View;

/**
 * 动画结束，可见并显示
 */
final class AnimationEndVisibleListener implements Animator.AnimatorListener {
    final MainActivity activity;
    private final View target;

    AnimationEndVisibleListener(MainActivity activity, View target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the target becomes visible when the
        // animation is cancelled as well.
        target.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
