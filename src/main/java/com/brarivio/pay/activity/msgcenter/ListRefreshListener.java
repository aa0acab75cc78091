/*
 * Pull-to-refresh listener for the message list. A pull start and a pull end run the same sync:
 * reopen the preferences for the current message type and user, read the stored "TIME" and request
 * messages newer than it. MsgListCallback later writes the new TIME back into activity.prefs.
 */
package com.brarivio.pay.activity.msgcenter;

import android.widget.ListView;

import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.view.PullStateListener;

/**
 * 在处理消息留存上，初始化加载和刷新消息使用此监听器
 *
 */

final class ListRefreshListener implements PullStateListener<ListView> {
	
	final MsgCenterListAty activity;
	
	ListRefreshListener(MsgCenterListAty activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefreshStart() {
		// prefs is reassigned on each pull so that MsgListCallback writes TIME into the file for
		// the type being loaded, not for a type chosen earlier.
		activity.prefs = activity.store.getPrefsByType(activity.msgType, activity.tempUserId);
		// An empty string is sent when this type has never been synced for the user.
		activity.lastTime = activity.prefs.getString("TIME", "");
		
		ApiClient.getInstance();
		ApiClient.syncMessages(activity.msgType, activity.lastTime,
				new MsgListCallback(activity, activity, activity.msgType));
	}

	@Override
	public final void onRefreshEnd() {
		activity.prefs = activity.store.getPrefsByType(activity.msgType, activity.tempUserId);
		activity.lastTime = activity.prefs.getString("TIME", "");
		
		ApiClient.getInstance();
		ApiClient.syncMessages(activity.msgType, activity.lastTime,
				new MsgListCallback(activity, activity, activity.msgType));
	}
}
