/*
 * Touch listener that draws the SMS code button as pressed when a finger goes down and as released
 * when it lifts. It returns false, so the event still reaches normal click handling.
 */
package com.brarivio.pay.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 验证码按钮的触摸监听
 */
final class SmsCodeButtonTouchListener implements View.OnTouchListener {

    SmsCodeButtonTouchListener(SmsCodeButton smsCodeButton) {
        this.smsCodeButton = smsCodeButton;
    }

    @Override
    public    final boolean onTouch(View v, MotionEvent event) {
        // Other actions, such as MOVE, change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                smsCodeButton.setClicked();
                break;
            case MotionEvent.ACTION_UP:
                smsCodeButton.setUnClick();
                break;
        }
        // Not consuming the event lets the button's own click listener still fire.
        return false;
    }

    final SmsCodeButton smsCodeButton;
}
