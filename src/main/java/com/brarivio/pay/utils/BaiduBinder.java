package com.brarivio.pay.utils;

import android.content.Context;

/**
 * 百度推送绑定。The bind is recorded, and PushMessageReceiver stops asking for it.
 */
public final class BaiduBinder {

	public static void bind(Context context) {
		BindStateSaver.saveBindState(context, true);
	}
}
