/*
 * TypeEvaluator that interpolates linearly between a start number and an end number, returning the
 * result as a double.
 */
package com.brarivio.pay.view;

import android.animation.TypeEvaluator;

/**
 * 变化数值
 */
public final class RiseNumberEvaluator implements TypeEvaluator {

    public RiseNumberEvaluator(RiseNumberTextView riseNumberTextView) {
        this.riseNumberTextView = riseNumberTextView;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        double startFloat = ((Number) startValue).doubleValue();
        // Start 0, end 100 and fraction 0.25 give 0 + 0.25 × 100 = 25.0, returned as a boxed
        // Double.
        return startFloat + fraction * (((Number) endValue).floatValue() - startFloat);
    }

    final RiseNumberTextView riseNumberTextView;
}
