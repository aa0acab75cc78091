/*
 * Runnable that starts SmsCodeActivity's countDownTimer, but only when Config.requestTimeout is
 * not 60000.
 */
package com.brarivio.pay;

import com.brarivio.pay.config.Config;

final class CountdownTask implements Runnable {
	final SmsCodeActivity activity;

	CountdownTask(SmsCodeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if (Config.requestTimeout != 60000L) {
			activity.countDownTimer.start();
		}
	}
}
