/*
 * Shows messages through one reused Toast, so a new message replaces the text already on screen.
 * It cancels the toast a set time after the latest show, and shows nothing while the app's process
 * is ranked background.
 */
package com.brarivio.pay.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtils {

	private static Handler handler = new Handler();

	private static Runnable cancelRunnable = new ToastCanceller();

	static Toast currentToast;

	public static void showResId(Context context, int resId) {
		String text = context.getResources().getString(resId);
		showToast(context, text, 10 * 1000, -1);
	}

	public static void showText(Context context, String text) {
		showToast(context, text, 3 * 1000, -1);
	}

	/** 显示toast，同一时间只显示最后一条 */
	public static void showToast(Context ctx, String text, int time, int gravity) {
		if (AppUtils.isAppInBackground(ctx)) {
			return;
		}
		// Removing the pending cancel first restarts the countdown, so an earlier message's timer
		// cannot close a newer one.
		handler.removeCallbacks(cancelRunnable);// 清空任务
		if (currentToast != null) {
			currentToast.setText(text);
		} else {
			currentToast = Toast.makeText(ctx, text, Toast.LENGTH_LONG);
		}
		handler.postDelayed(cancelRunnable, time);// 增加任务
		// Gravity stays on the shared toast once set, so later calls that pass -1 keep it.
		if (gravity != -1) {
			currentToast.setGravity(gravity, 0, 0);
		}
		currentToast.show();
	}

	public static void showCenteredResId(Context ctx, int resId) {
		String text = ctx.getResources().getString(resId);
		showToast(ctx, text, 10 * 1000, Gravity.CENTER);
	}

}
