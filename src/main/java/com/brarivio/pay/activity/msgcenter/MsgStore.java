/*
 * Local storage for the message center in SharedPreferences. Each message type and user has its
 * own file ("msgsys"+user for type "0", "msguser"+user for type "1"), holding a JSON list under
 * "DATA_SOURCE" and an unread marker "FLAG". A separate "MsgCenter"+user file maps each message id
 * to an int read mark. userPrefs and prefs are reassigned by each call and remain readable by
 * callers afterwards.
 */
package com.brarivio.pay.activity.msgcenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarivio.pay.http.response.MessageItem;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 消息列表和消息状态的本地存储，这两个数据都存到自共享参数中
 *
 */

public final class MsgStore {
	
	private Context context;
	public SharedPreferences prefs;
	public SharedPreferences userPrefs;
	
	
	public MsgStore(Context context) {
		this.context = context;
	}
	
	public SharedPreferences getUserPrefs(String tempUserId){
		prefs = context.getSharedPreferences("MsgCenter" + tempUserId, Context.MODE_APPEND);
		return prefs;
	}
	
	
	/**
	 * A type other than "0" or "1" leaves userPrefs as it was, which is null if never set, and
	 * returns that value.
	 */
	public SharedPreferences getPrefsByType(String msgTyp, String tempUserId){
		if("0".equals(msgTyp)){
			userPrefs = context.getSharedPreferences("msgsys" + tempUserId, Context.MODE_APPEND);
		}else if("1".equals(msgTyp)){
			userPrefs = context.getSharedPreferences("msguser" + tempUserId, Context.MODE_APPEND);
		}
		return userPrefs;
	}
	
	
	/**
	 * 将新消息合并到已保存的消息前并保存，存在未读消息时置FLAG
	 */
	public ArrayList<MessageItem> saveMessages(String msgTyp, ArrayList<MessageItem> msgResList, String tempUserId){
		
		// New messages are put in front of the stored ones. Example: new [A, B] with stored [C] is
		// saved and returned as [A, B, C]. If parsing the stored text yields null, only the new
		// list is kept.
		userPrefs = getPrefsByType(msgTyp, tempUserId);
		
		String StrDataSource = userPrefs.getString("DATA_SOURCE", " ");
		
		Gson gson = new Gson();
		
		ArrayList<MessageItem> tempList = new ArrayList<MessageItem>();
		
		ArrayList<MessageItem> existedMsgList = gson.fromJson(StrDataSource, new MsgItemListTokenB(this).getType());
		
		if(existedMsgList != null){
			tempList.addAll(msgResList);
			tempList.addAll(existedMsgList);
			msgResList = tempList;
		}
		
		prefs = context.getSharedPreferences("MsgCenter"+tempUserId, Context.MODE_APPEND);
		// Stops at the first message whose id has no nonzero int in the MsgCenter file and sets
		// FLAG true. This method never sets FLAG back to false.
		for(int i=0;i<msgResList.size();i++){
			String id = msgResList.get(i).msgId;
			int readFlag = prefs.getInt(id, 0);
			if(readFlag==0){
				SharedPreferences.Editor prefsEditor = userPrefs.edit();
				prefsEditor.putBoolean("FLAG", true);
				prefsEditor.commit();
				break;
			}
		}
		
		// The merged list replaces DATA_SOURCE, so each save keeps every earlier message and the
		// stored list only grows.
		String MsgListStr = gson.toJson(msgResList);
		
		SharedPreferences.Editor prefsEditor = userPrefs.edit();
		prefsEditor.putString("DATA_SOURCE", MsgListStr);
		prefsEditor.commit();
		
		return msgResList;
	}
	
	/**
	 * 读取已保存的消息
	 */
	public ArrayList<MessageItem> loadMessages(String msgTyp, String tempUserId){
		// Returns the parsed DATA_SOURCE list for the type and user. MsgListCallback checks the
		// result for null before using it.
		userPrefs = getPrefsByType(msgTyp, tempUserId);
		String dataSource = userPrefs.getString("DATA_SOURCE", " ");
		Gson gson = new Gson();
		ArrayList<MessageItem> existedMsgList = gson.fromJson(dataSource, new MsgItemListTokenA(this).getType());
		
		
		return existedMsgList;
	}
	
	
	
	
}
