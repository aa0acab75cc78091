/*
 * Parses one message's details from the body into public fields: ID, title, content, date,
 * template ID and type. Only the content also has a getter. The keys are the same ones MessageItem
 * reads for list entries.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailResponse extends BaseResponse {
    public String msgId;//消息编号
    public String msgTitle;//消息标题
    public String msgContent;//消息内容
    public String msgDate;//消息日期
    public String msgTempId;//消息模板ID
    public String msgType;//消息类型

    public final String getMsgContent() {
        return msgContent;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        // If the body is empty the fields keep their previous values, which are null on a fresh
        // instance.
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.msgId = json.optString("MSG_ID");
            this.msgTitle = json.optString("MSG_TITLE");
            this.msgContent = json.optString("MSG_CONTENT");
            this.msgDate = json.optString("MSG_DATE");
            this.msgTempId = json.optString("MSG_TEMP_ID");
            this.msgType = json.optString("MSG_TYPE");
        }
    }

}
