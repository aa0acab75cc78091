/*
 * Drives an SmsCodeView through a countdown ticking every second, then makes it clickable again.
 */
package com.brarivio.pay.util;

import android.os.CountDownTimer;

import com.brarivio.pay.view.SmsCodeView;

/**
 * Sms验证码View倒计时
 * 
 *
 */
public final class SmsCodeViewTimer extends CountDownTimer {
    protected SmsCodeView view;

    public SmsCodeViewTimer(long ms) {
        super(ms, 1000);
    }

    /**
     * Must be called before start, since both callbacks use view.
     */
    public final void setView(SmsCodeView view) {
        this.view = view;
    }

    @Override
    public final void onFinish() {
        view.setCanClick();
        view.setTextS();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        view.setUnClick(millisUntilFinished);
    }
}
