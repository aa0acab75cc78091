/*
 * Extracts the card owner's name from the CARD_OWN key of the reply body; getCardOwner stays null
 * until a non-empty body has been parsed.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**查询卡主
 * 
 */
public class CardOwnerResponse extends BaseResponse{

	private String cardOwner;

	/**返回卡主姓名
	 * 
	 */
	public final String getCardOwner() {
		return cardOwner;
	}

	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if(StringUtils2.isEmpty(body))return;
		
		JSONObject jo = null;
		
		jo = new JSONObject(body);
		
		cardOwner = jo.optString("CARD_OWN");
	}
}
