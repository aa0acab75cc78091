/*
 * Gson TypeToken that captures List<MessageItem> so MsgStore.saveMessages can parse the stored
 * JSON array.
 */
package com.brarivio.pay.activity.msgcenter;

import com.brarivio.pay.http.response.MessageItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class MsgItemListTokenB extends TypeToken<List<MessageItem>> {
	
	final MsgStore owner;

    MsgItemListTokenB(MsgStore store) {
        this.owner = store;
    }
}
