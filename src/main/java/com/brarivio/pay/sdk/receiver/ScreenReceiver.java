package com.brarivio.pay.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Records that the user left the app: the screen went off, or the system dialogs closed for the
 * home or recent-apps key. BaseActivity.onResume reads the record to apply the 3-minute idle
 * rule, then clears it. Every page registers this one shared instance.
 */
public class ScreenReceiver extends BroadcastReceiver {
	private static ScreenReceiver instance;

	private boolean leaveRecorded;

	public static synchronized ScreenReceiver getInstance() {
		if (instance == null) {
			instance = new ScreenReceiver();
		}
		return instance;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String reason = intent.getStringExtra("reason");
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
				|| "homekey".equals(reason) || "recentapps".equals(reason)) {
			leaveRecorded = true;
		}
	}

	public final boolean isLeaveRecorded() {
		return leaveRecorded;
	}

	public final void clearLeaveRecord() {
		leaveRecorded = false;
	}
}
