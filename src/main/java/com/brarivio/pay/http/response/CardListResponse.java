/*
 * Parses a paged card list: parse reads the page number and page size, then turns each DATA_SOURCE
 * element into a CardItem that points back to this response.
 */
package com.brarivio.pay.http.response;

import java.util.ArrayList;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardListResponse extends BaseResponse {
    private String pageNo;//当前页
    private String recordNum;//每页条数
    private ArrayList<CardItem> cards;//卡列表数据

    public final ArrayList<CardItem> getCards() {
        return cards;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.pageNo = json.optString("PAGNO");
            this.recordNum = json.optString("RECNUM");
            JSONArray array = json.optJSONArray("DATA_SOURCE");
            // The list is created before the null check, so a body without DATA_SOURCE leaves
            // getCards() returning an empty list. Only an empty body leaves it null.
            this.cards = new ArrayList<CardItem>();
            if (array == null) return;

            for (int i = 0; i < array.length(); i++) {
                // Each element is passed on as JSON text and parsed again inside CardItem.
                CardItem card = new CardItem(this, array.get(i).toString());
                this.cards.add(card);
            }
        }
    }

}
