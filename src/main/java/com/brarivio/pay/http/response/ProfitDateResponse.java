/*
 * Reads the profit allocation date and its weekly value from the reply body as raw strings; both
 * are null before a non-empty body is parsed and empty strings for missing keys.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**查询收益分配时间
 * 
 */
public class ProfitDateResponse extends BaseResponse{

	private String profitDateWeek;
	
	private String profitDate;
	
	/**获取收益分配时间
	 */
	public final String getProfitDate() {
		return profitDate;
	}

	/**获取每周开始时间
	 */
	public final String getProfitDateWeek() {
		return profitDateWeek;
	}

	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if(StringUtils2.isEmpty(body))return;
		
		JSONObject jo = null;
		
		jo = new JSONObject(body);
		
		profitDateWeek = jo.optString("PROFIT_DATE_WEEK");
		
		profitDate = jo.optString("PROFIT_DATE");
	}
}
