package com.brarivio.pay.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 数字从0增长到目标值的TextView
 */
public class RiseNumberTextView extends TextView {

    final DecimalFormat numberFormat = new DecimalFormat("##0.00");

    WealthDialogCallback wealthCallback;

    private double number;

    private long duration = 1000;

    private boolean running;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView withNumber(double number) {
        this.number = number;
        return this;
    }

    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** 一次增长结束前再次调用不会重新开始 */
    public void start() {
        if (!running) {
            running = true;
            ValueAnimator animator = ValueAnimator.ofObject(new RiseNumberEvaluator(this), 0d, number);
            animator.setDuration(duration);
            animator.addUpdateListener(new RiseNumberUpdateListener(this));
            animator.start();
        }
    }

    final void onRiseFinished() {
        running = false;
    }
}
