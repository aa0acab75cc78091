/*
 * Counts down a given total in one-second ticks, showing the seconds left on its SmsCodeButton and
 * making the button clickable again when finished.
 */
package com.brarivio.pay.sdk.util;

import android.os.CountDownTimer;

import com.brarivio.pay.sdk.view.SmsCodeButton;

public class SmsCodeTimer extends CountDownTimer {

    protected SmsCodeButton button;

    public SmsCodeTimer(long totalMillis) {
        super(totalMillis, 1000);
    }

    /**
     * Must be called before start().
     */
    public final void setButton(SmsCodeButton button) {
	this.button = button;
    }

    @Override
    public void onFinish() {
	button.setCanClick();

    }

    @Override
    public void onTick(long millisUntilFinished) {
	button.setUnClick(millisUntilFinished);

    }

}
