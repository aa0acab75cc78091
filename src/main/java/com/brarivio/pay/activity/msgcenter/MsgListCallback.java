/*
 * Handles the reply to a message list sync. It stamps the current time as the type's last sync
 * time in activity.prefs. Then it either merges the new messages into local storage or, when none
 * arrived, loads what is stored. Each message becomes a six-key map added to the list adapter, and
 * the pull animation is ended. It relies on ListRefreshListener having set activity.prefs for this
 * type before the request.
 */
package com.brarivio.pay.activity.msgcenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.MessageItem;
import com.brarivio.pay.http.response.MessageListResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息列表请求返回，记录请求时间并与本地保存的消息合并显示
 *
 */

final class MsgListCallback extends HttpResultCallback {
	
	final MsgCenterListAty activity;
    private final boolean refreshing;
    private final String msgType;
	
	MsgListCallback(MsgCenterListAty activity, Context context, String messageType) {
		super(context);
		this.activity = activity;
		// Set to false by this constructor, so the clear step in onSuccess depends on this value.
		refreshing = false;
		msgType = messageType;
	}

	@Override
	public final void onSuccess(Object object) {
		MessageListResponse result = (MessageListResponse) object;
		
		// Stored as yyyyMMddHHmmss under "TIME". The next pull sends it as lastTime to
		// syncMessages.
		activity.lastTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putString("TIME", activity.lastTime);
		editor.commit();
		
		if(refreshing) {
			activity.adapter.clearMessages();
		}
		ArrayList<MessageItem> resps = result.getMessages();
		
		ArrayList<MessageItem> msgResList = new ArrayList<MessageItem>();
		
		// An empty reply shows the stored list for this type and user. A non-empty reply is saved
		// with the new messages placed ahead of the stored ones.
		if(resps.size() == 0){
			ArrayList<MessageItem>save = activity.store.loadMessages(msgType, activity.tempUserId);;
			if(save != null) {
				msgResList.addAll(save);
			}
		}else{
			msgResList.addAll(activity.store.saveMessages(msgType, resps, activity.tempUserId));
		}
		
		for(int i = 0; i < msgResList.size(); i++) {
			MessageItem item = msgResList.get(i);
			// The keys match the extras MsgCenterDetailAty reads, for example MSG_ID and MSG_TYPE,
			// alongside the content and template id.
			Map<String, String> map = new HashMap<String, String>();
			map.put("MSG_ID", item.msgId);
			map.put("MSG_TITLE", item.msgTitle);
			map.put("MSG_CONTENT", item.msgContent);
			map.put("MSG_DATE", item.msgDate);
			map.put("MSG_TEMP_ID",item.msgTempId);
			map.put("MSG_TYPE",item.msgType);
			activity.adapter.addMessage(map);
		}
		activity.finishRefresh();
	}

	@Override
	public final void onError() {
		activity.finishRefresh();
	}

	@Override
	public final void onFault(String code, String msg) {
		// A fault also advances the stored sync time, the same as a success.
		activity.lastTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putString("TIME", activity.lastTime);
		editor.commit();
		
		activity.showToast(msg);
		activity.finishRefresh();
	}

	@Override
	public final void onFinish() {
		activity.finishRefresh();
	}
}
