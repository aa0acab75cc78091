/*
 * One card entry built from the JSON text of a single list element. It keeps a reference to the
 * CardListResponse that created it, along with the user and bank fields read from that text.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡列表，卡数据
 */
public final class CardItem {
    final CardListResponse parent;
    public String userId;//用户号
    public String userName;//用户姓名
    public String cardNo;//卡号
    public String bankNo;//银行代码
    public String bankName;//银行名称

    public CardItem(CardListResponse parent, String data) {
        this.parent = parent;
        // Only the JSONObject constructor can throw here, because optString does not. Bad element
        // text prints a stack trace and leaves every field null, without stopping the list.
        try {
            JSONObject json = new JSONObject(data);
            this.userId = json.optString("USER_ID");
            this.userName = json.optString("USER_NAME");
            this.cardNo = json.optString("CARD_NO");
            this.bankNo = json.optString("BANK_NO");
            this.bankName = json.optString("BANK_NAME");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
