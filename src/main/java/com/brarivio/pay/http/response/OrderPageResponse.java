/*
 * Parses one page of order records into the page number fields plus one OrderItem2 per DATA_SOURCE
 * element, in server order.
 */
package com.brarivio.pay.http.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**查询订单记录
 * 
 *
 */
public class OrderPageResponse extends BaseResponse {

	/**
	 * These are public but set only by parse, so they stay null until a non-empty body has been
	 * parsed.
	 */
	public String pageNo;
	public String pageNum;
	private ArrayList<OrderItem2> orders; 
	/**获取订单条目
	 * 
	 */
	public final ArrayList<OrderItem2> getOrders() {
		return orders;
	}

	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if(StringUtils2.isEmpty(body))return;
		
		JSONObject jo = null;
		
		jo = new JSONObject(body);
		
		JSONArray array = jo.optJSONArray("DATA_SOURCE");
		
		pageNo = jo.optString("PAGE_NO");
		
		pageNum = jo.optString("PAGE_NUM");
		
		// Replaced on each parse before the null check, giving an empty list when DATA_SOURCE is
		// missing.
		orders = new ArrayList<OrderItem2>();
		
		if(array == null)return;
		
		for (int i = 0; i < array.length(); i++) {
			
			OrderItem2 item = new OrderItem2(this, array.get(i).toString());
			
			orders.add(item);
		}
	}
}
