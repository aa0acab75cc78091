/*
 * Countdown of 3000 ms that ticks every 1000 ms. Its only effect is to make the bound button
 * clickable again when the countdown ends, so setButton must be called before the timer finishes.
 */
package com.brarivio.pay.view;

import android.os.CountDownTimer;

/**
 * 防止用户重复点击按钮
 */

public final class ClickCountDownTimer extends CountDownTimer {

    /**
     * 点击按钮后开始计时，三秒内不可点击
     */
    public ClickCountDownTimer() {
        super(3000, 1000);
    }

    /**
     * 计时结束后允许按钮被再次点击
     */
    @Override
    public final void onFinish() {
        button.setClickable(true);
    }

    /**
     * Ticks are ignored; only the finish matters.
     */
    @Override
    public final void onTick(long millisUntilFinished) {

    }

    public final void setButton(UnClickedLittleButton button) {

        this.button = button;
    }

    protected UnClickedLittleButton button;
}
