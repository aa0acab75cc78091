/*
 * Timer callback that runs on the Timer's background thread and posts a ProgressCheckTask to the
 * WebView, so the progress check touches views only on their own thread.
 */
package com.brarivio.pay.activity.html;

import java.util.TimerTask;

final class ProgressTimerTask extends TimerTask {
	final HtmlWebViewClient client;

	ProgressTimerTask(HtmlWebViewClient client) {
		super();
		this.client = client;
	}

	@Override
	public final void run() {
		client.activity.webView.post(new ProgressCheckTask(this));
	}

}
