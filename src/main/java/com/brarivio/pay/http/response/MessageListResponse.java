/*
 * Parses a paged message list. The page number and page size come from the body. The entries come
 * from SYS_SOURCE or, when that is absent, from USR_SOURCE, and each one is wrapped in a
 * MessageItem.
 */
package com.brarivio.pay.http.response;

import java.util.ArrayList;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageListResponse extends BaseResponse {
    public String pageNo;//当前页
    public String pageNum;//每页条数
    private ArrayList<MessageItem> messages;//消息列表数据

    public final ArrayList<MessageItem> getMessages() {
        return messages;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            JSONArray array = json.optJSONArray("SYS_SOURCE");
            this.pageNo = json.optString("PAGE_NO");
            this.pageNum = json.optString("PAGE_NUM");
            // The list is created before either array is looked up, so a body with neither array
            // still yields an empty list.
            this.messages = new ArrayList<MessageItem>();

            // SYS_SOURCE takes precedence: if both arrays are present, only the SYS_SOURCE entries
            // are read.
            if (array == null) {
                array = json.optJSONArray("USR_SOURCE");
            }

            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    MessageItem msg = new MessageItem(this, array.get(i).toString());
                    this.messages.add(msg);
                }
            }
        }
    }

}
