/*
 * One entry of a message list, built from the JSON text of one element, with a link back to the
 * MessageListResponse that made it. The parent field is transient, so Java serialization skips it.
 * The message fields are public and are read directly.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表，消息数据
 */
public final class MessageItem {
    final transient MessageListResponse parent;
    public String msgId;//消息编号
    public String msgTitle;//消息标题
    public String msgContent;//消息内容
    public String msgDate;//消息日期
    public String msgTempId;//消息模板ID
    public String msgType;//消息类型

    public MessageItem(MessageListResponse parent, String data) {
        this.parent = parent;
        // Only the JSONObject constructor can throw. A bad element prints its stack trace and
        // leaves all message fields null, and the caller still adds it to the list.
        try {
            JSONObject json = new JSONObject(data);
            this.msgId = json.optString("MSG_ID");
            this.msgTitle = json.optString("MSG_TITLE");
            this.msgContent = json.optString("MSG_CONTENT");
            this.msgDate = json.optString("MSG_DATE");
            this.msgTempId = json.optString("MSG_TEMP_ID");
            this.msgType = json.optString("MSG_TYPE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
