/*
 * Gson TypeToken that captures List<MessageItem> so MsgStore.loadMessages can parse the stored
 * JSON array.
 */
package com.brarivio.pay.activity.msgcenter;

import com.brarivio.pay.http.response.MessageItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MsgItemListTokenA extends TypeToken<List<MessageItem>> {
	
	final MsgStore owner;

    MsgItemListTokenA(MsgStore store) {
        this.owner = store;
    }
}
