package com.brarivio.pay.utils;

import android.content.Context;

import com.brarivio.pay.util.UserInfoStore;

/**
 * 百度推送绑定状态：保存在 UserInfo 的 alreadyBindBaidu 中，"yes" 表示已绑定
 */
public final class BindStateSaver {

	public static void saveBindState(Context context, boolean bound) {
		UserInfoStore.saveUserInfo(context, "alreadyBindBaidu", bound ? "yes" : "no");
	}
}
