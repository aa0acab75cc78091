/*
 * Builds a list of CreditCardModle objects from the DATA_SOURCE array of the reply body, one per
 * element.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.encrypt.CreditCardModle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**获取信用卡列表
 * 
 *
 */
public class CreditCardListResponse extends BaseResponse {

	/**
	 * Created together with the object, so getCreditCards never returns null, and every parse call
	 * appends to this same list.
	 */
	private ArrayList<CreditCardModle> creditCards = new ArrayList<CreditCardModle>();
	
	/**获取信用卡列表
	 * @return 
	 */
	public final ArrayList<CreditCardModle> getCreditCards() {
		return creditCards;
	}

	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if(StringUtils2.isEmpty(body))return;
		
		JSONObject jo = new JSONObject(body);
		
		JSONArray array = jo.optJSONArray("DATA_SOURCE");
		
		if(array == null)return;
		
		for (int i = 0; i < array.length(); i++) {
			
			// getJSONObject throws JSONException for an element that is not an object. That aborts
			// parse, leaving only the cards added before it.
			CreditCardModle card = new CreditCardModle(array.getJSONObject(i));
			creditCards.add(card);
		}
	}
}
