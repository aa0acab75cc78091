package com.brarivio.pay.receiver;

import com.brarivio.pay.activity.register.RegisterSetGestureActivity;
import com.brarivio.pay.sdk.receiver.ScreenReceiver;

/**
 * The main app's shared leave tracker: the SDK's ScreenReceiver under the names the app's pages
 * use. It keeps its own record, apart from the SDK pages' one. finishAll finishes the app's screens.
 */
public final class AppManager extends ScreenReceiver {
	private static AppManager instance;

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/** True once the user has left the app since the last clearIdleCheck. */
	public final boolean shouldCheckIdle() {
		return isLeaveRecorded();
	}

	public final void clearIdleCheck() {
		clearLeaveRecord();
	}

	/** Finishes every screen in ActivityStack (RegisterSetGestureActivity.finishAllActivities). */
	public final void finishAll() {
		RegisterSetGestureActivity.finishAllActivities();
	}
}
