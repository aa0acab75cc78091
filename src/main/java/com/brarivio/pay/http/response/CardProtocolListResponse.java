/*
 * Turns the DATA_SOURCE array of the reply body into CardProtocol objects, one per element, in
 * server order.
 */
package com.brarivio.pay.http.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**查询卡协议列表
 * 
 */
public class CardProtocolListResponse extends BaseResponse{

	private ArrayList<CardProtocol> cards;
	
	/**获取银行卡协议列表
	 * 
	 */
	public final ArrayList<CardProtocol> getCards() {
		return cards;
	}




	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if(StringUtils2.isEmpty(body))return;
		
		JSONObject jo = null;
		
		jo = new JSONObject(body);
		
		JSONArray array = jo.optJSONArray("DATA_SOURCE");
		
		// Created before the null check, so getCards gives an empty list rather than null when
		// DATA_SOURCE is absent or not an array.
		cards = new ArrayList<CardProtocol>();
		
		if(array == null)return;
		
		for (int i = 0; i < array.length(); i++) {
			
			// Re-serialises the element so that CardProtocol can parse it as standalone text.
			CardProtocol item = new CardProtocol(this, array.get(i).toString());
			
			cards.add(item);
		}
	}
}
