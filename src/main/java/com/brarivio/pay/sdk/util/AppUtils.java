/*
 * Reads version information for the package named in Config and tells whether this app's process
 * is ranked as background.
 */
package com.brarivio.pay.sdk.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.brarivio.pay.sdk.config.Config;

import java.util.List;

/**
 * 工具类
 *
 */
public final class AppUtils {

	private static String versionName = "";

	/**
	 * 获取指定包的版本名
	 */
	public static String getVersionName(Context context) {
		// The result is also stored in versionName, so when the lookup throws, the value stored by
		// an earlier call is returned, or "" before any call.
		try {
			PackageInfo pakageInfo = context.getPackageManager().getPackageInfo(Config.packageName, 0);
			versionName = pakageInfo.versionName;
			if (TextUtils.isEmpty(versionName)) {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 判断app是否在后台运行
	 */
	public static boolean isAppInBackground(Context context) {
		boolean appInBackground = false;
		boolean isBackground = false;
		ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
		List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		// Only the process named after this package counts; with no match, or any importance other
		// than IMPORTANCE_BACKGROUND, the result is false.
		for (RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(context.getPackageName())) {
				if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
					isBackground = true;
				}
				appInBackground = isBackground;
				break;
			}
		}
		return appInBackground;
	}

}
