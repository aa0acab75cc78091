/*
 * Click handler for UnClickedLittleButton that ignores any click arriving within 3000 ms of the
 * last accepted one. An accepted click starts the button's countdown timer, records the click
 * time, disables clicking and notifies the callback.
 */
package com.brarivio.pay.view;

import android.view.View;

/**
 * 两次操作相隔时间小于3秒为重复操作
 */
final class ButtonClickListener implements View.OnClickListener {
    ButtonClickListener(UnClickedLittleButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(View v) {

        long currentTime = System.currentTimeMillis();
        // With lastClickTime at 10000 and a click at 12500, the 2500 ms gap is under 3000, so the
        // click is dropped. A click at 13000 is accepted.
        if (currentTime - button.lastClickTime < 3000){
            return;
        }else{
            button.countDownTimer.start();
            button.lastClickTime = currentTime;
            // Clicking stays off until ClickCountDownTimer.onFinish turns it back on.
            button.setClickable(false);
            // The callback is read without a null check, so setCallback must run before the first
            // accepted click.
            button.callback.onCountdownStarted();
        }
    }

    final UnClickedLittleButton button;

}
