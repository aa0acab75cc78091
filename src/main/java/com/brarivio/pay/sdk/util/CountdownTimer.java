/*
 * Mirrors a countdown into Config.requestTimeoutMillis: each tick stores the time left, and
 * finishing restores 60000 milliseconds, each after the SmsCodeTimer behaviour runs.
 */
package com.brarivio.pay.sdk.util;

import com.brarivio.pay.sdk.config.Config;

/**
 * 倒计时类
 *
 */
public final class CountdownTimer extends SmsCodeTimer {

	public CountdownTimer(long millisInFuture) {
		super(millisInFuture);
	}

	/**
	 * 定时器倒计时结束时操作
	 */
	@Override
	public final void onFinish() {
		super.onFinish();
		Config.requestTimeoutMillis = 60000L;
	}

	/**
	 * 定时器倒计时过程操作
	 */
	@Override
	public final void onTick(long millisUntilFinished) {
		super.onTick(millisUntilFinished);
		Config.requestTimeoutMillis = millisUntilFinished;
	}

}
