/*
 * Shows messages through one reused Toast and hides it with a delayed ToastCanceler, so a new
 * message replaces the current one instead of queueing. Nothing is shown while the app is in the
 * background.
 */
package com.brarivio.pay.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public final class ToastUtil {
	private static Handler handler = new Handler();
	private static Runnable hideToastTask = new ToastCanceler();
	static Toast toast;

	public static void showResourceToast(Context ctx, int resId) {
		String msg = ctx.getResources().getString(resId);
		showToast(ctx, msg, 3000, -1);
	}

	public static void showTextToast(Context ctx, String message) {
		showShortToast(ctx, message);
	}

	// gravity -1 keeps the toast's default position
	public static void showToast(Context ctx, String message, int time,
			int gravity) {
		if (!AppUtils.isAppInBackground(ctx)) {
			// Drops any pending hide so an earlier toast's timer cannot cut this one short.
			handler.removeCallbacks(hideToastTask);
			if (toast != null) {
				toast.setText(message);
			} else {
				toast = Toast.makeText(ctx, (CharSequence) message,
						Toast.LENGTH_LONG);
			}
			handler.postDelayed(hideToastTask, time);
			if (gravity != -1) {
				toast.setGravity(gravity, 0, 0);
			}
			toast.show();
		}
	}

	public static void showLongCenterToast(Context ctx, int resId) {
		String msg = ctx.getResources().getString(resId);
		// 17 is Gravity.CENTER.
		showToast(ctx, msg, 10000, 17);
	}

	public static void showShortToast(Context ctx, String message) {
		showToast(ctx, message, 3000, -1);
	}
}
