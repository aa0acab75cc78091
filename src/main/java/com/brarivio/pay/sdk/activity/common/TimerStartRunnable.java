/*
 * Starts the activity's existing countdown unless Config.requestTimeoutMillis is exactly 60000 ms.
 * It must run after countDown is assigned, or it throws NullPointerException.
 */
package com.brarivio.pay.sdk.activity.common;

import com.brarivio.pay.sdk.config.Config;

final class TimerStartRunnable implements Runnable {
	
	final SmsCodeActivity activity;
	
	TimerStartRunnable(
			SmsCodeActivity activity){
		this.activity = activity;
	}
	
	public final void run() {
		if (Config.requestTimeoutMillis != 60000L){
			activity.countDown.start();
		}
	}
}
