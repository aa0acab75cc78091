/*
 * Counts down an SMS code button like its parent and also copies the remaining milliseconds into
 * the shared Config.requestTimeout, resetting it to 60000 ms when the countdown ends.
 */
package com.brarivio.pay.util;

import com.brarivio.pay.config.Config;

/**
 * Sms码倒计时 配置
 * 
 *
 */
public final class ConfigButtonTimer extends SmsCodeButtonTimer {
    public ConfigButtonTimer(long ms) {
        super(ms);
    }

    @Override
    public final void onFinish() {
        super.onFinish();

        Config.requestTimeout = 60 * 1000;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        super.onTick(millisUntilFinished);
        Config.requestTimeout = millisUntilFinished;
    }
}
