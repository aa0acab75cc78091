/*
 * Reads the payout-limit reply: the payout count, the maximum payout amount and the to-account
 * date, each kept as the server's text.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**查询出款限制
 * 
 */
public class OutputLimitResponse extends BaseResponse{

	
	private String outputTimes;

	private String toAccountDate;
	
	private String maxOutputMoney;
	/**获取出款次数
	 */
	public final String getOutputTimes() {
		return outputTimes;
	}

	/**获取到账日期
	 */
	public final String getToAccountDate() {
		return toAccountDate;
	}


	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if(StringUtils2.isEmpty(body))return;
		
		JSONObject jo = null;
		
		jo = new JSONObject(body);
		
		// The fields are independent, so their order here does not matter; a missing key leaves
		// that field as an empty string.
		outputTimes = jo.optString("OUTPUT_TIMES");
		
		maxOutputMoney = jo.optString("MAX_OUTPUT_MONEY");
		
		toAccountDate = jo.optString("TO_ACCOUNT_DATE");
		
	}
}
