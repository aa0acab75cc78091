package com.brarivio.pay.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.brarivio.pay.db.AccountStore;
import com.brarivio.pay.entity.ActivityStack;

/**
 * Version info and the sign-out steps of the main app.
 */
public final class AppUtils {

	private static PackageInfo packageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** "" when the package cannot be read. */
	public static String getVersionName(Context context) {
		PackageInfo info = packageInfo(context);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	/** 0 when the package cannot be read. */
	public static int getVersionCode(Context context) {
		PackageInfo info = packageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	/** The SDK's check: true when the app's process is in the background. */
	public static boolean isAppInBackground(Context context) {
		return com.brarivio.pay.sdk.util.AppUtils.isAppInBackground(context);
	}

	/** Blanks the session keys of the "UserInfo" prefs that the login flow writes. */
	public static void clearLoginData(Context context) {
		UserInfoStore.saveUserInfo(context, "brh_cookie", "");
		UserInfoStore.saveUserInfo(context, "access_token", "");
		UserInfoStore.saveUserInfo(context, "tempUserId", "");
		UserInfoStore.saveUserInfo(context, "tempUserMbl", "");
		UserInfoStore.saveUserInfo(context, "tempUserNo", "");
	}

	/**
	 * Deletes the saved account row (and so the gesture) of the current tempUserId. Call it
	 * before clearLoginData, which blanks that id.
	 */
	public static void clearTempUserDb(Context context) {
		String userId = UserInfoStore.getUserInfo(context, "tempUserId");
		if (StringUtils2.isEmpty(userId)) {
			return;
		}
		AccountStore store = new AccountStore(context);
		store.open();
		store.deleteAccount(userId);
		store.dbHelper.close();
	}

	/**
	 * Clears the session and finishes the stacked pages. Type 1 (switch account) keeps the
	 * calling page, which goes on to open login; type 2 (log out) finishes it too.
	 */
	public static void logout(Context context, int type) {
		clearLoginData(context);
		for (Activity activity : ActivityStack.activities) {
			if (activity != null && (type != 1 || activity != context)) {
				activity.finish();
			}
		}
	}
}
