/*
 * Drives an SmsCodeButton through a countdown ticking every second, then makes it clickable again.
 */
package com.brarivio.pay.util;

import android.os.CountDownTimer;

import com.brarivio.pay.view.SmsCodeButton;

/**
 * Sms码按钮倒计时
 * 
 *
 */
public class SmsCodeButtonTimer extends CountDownTimer {
    protected SmsCodeButton button;

    public SmsCodeButtonTimer(long ms) {
        super(ms, 1000);
    }

    /**
     * Must be called before start, since both callbacks use button.
     */
    public final void setButton(SmsCodeButton button) {
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setCanClick();
        button.setTextS();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setUnClick(millisUntilFinished);
    }
}
