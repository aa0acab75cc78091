/*
 * Turns the DATA_SOURCE array of a profit-detail reply into ProfitItem rows in server order.
 */
package com.brarivio.pay.http.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**查询收益明细
 * 
 */
public class ProfitListResponse extends BaseResponse{

	private ArrayList<ProfitItem> profitItems;
	
	/**获取收益信息列表
	 * @return
	 */
	public final ArrayList<ProfitItem> getProfitItems() {
		return profitItems;
	}

	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if(StringUtils2.isEmpty(body))return;
		
		JSONObject jo = null;
		
		jo = new JSONObject(body);
		
		JSONArray array = jo.optJSONArray("DATA_SOURCE");
		
		// Created before the null check, so an absent array gives an empty list. An empty body
		// returns earlier and leaves the previous value, which is null on a new object.
		profitItems = new ArrayList<ProfitItem>();
		
		if(array == null)return;
		
		for (int i = 0; i < array.length(); i++) {
			
			ProfitItem item = new ProfitItem(this, array.get(i).toString());
			
			profitItems.add(item);
		}
	}
}
