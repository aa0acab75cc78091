/*
 * On the WebView's thread, sends message 1 to the activity's handler and stops the timer if page
 * progress is still below 100; otherwise it does nothing and the timer fires again.
 */
package com.brarivio.pay.activity.html;

import android.os.Message;

final class ProgressCheckTask implements Runnable {
	final ProgressTimerTask task;

	ProgressCheckTask(ProgressTimerTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (task.client.activity.webView.getProgress() < 100) {
			Message msg = new Message();
			msg.what = 1;
			task.client.activity.messageHandler.sendMessage(msg);
			task.client.activity.timer.cancel();
			task.client.activity.timer.purge();
		}
	}

}
