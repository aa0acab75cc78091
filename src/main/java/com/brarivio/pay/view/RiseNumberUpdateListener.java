/*
 * Animator update listener that shows each animated value through the text view's number format
 * and calls onRiseFinished once the animated fraction reaches 1.
 */
package com.brarivio.pay.view;

import android.animation.ValueAnimator;

/**
 * 根据动画数值更新数字文本
 */
final class RiseNumberUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    RiseNumberUpdateListener(RiseNumberTextView riseNumberTextView) {
        this.riseNumberTextView = riseNumberTextView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The value is parsed from its string form, so any numeric box works. For example, a
        // Double of 25.0 becomes the float 25.0 before it is formatted.
        riseNumberTextView.setText(riseNumberTextView.numberFormat.format(Float.parseFloat(animation.getAnimatedValue().toString())));
        // The fraction reaches 1 on the final frame, so onRiseFinished runs when the animation
        // ends.
        if (animation.getAnimatedFraction() >= 1){
            riseNumberTextView.onRiseFinished();
            if (null != riseNumberTextView.wealthCallback){
                WealthDialogCallback callback = riseNumberTextView.wealthCallback;
            }
        }
    }

    final RiseNumberTextView riseNumberTextView;
}
