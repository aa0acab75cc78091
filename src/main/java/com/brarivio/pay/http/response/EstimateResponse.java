/*
 * Reads the estimated allocation date and week, a protocol display value, a balance sum and an
 * open flag from the reply body, each kept as raw text.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**查询估算分配时间
 * 
 */
public class EstimateResponse extends BaseResponse{

	private String estimateDate;
	
	private String estimateWeek;
	private String showProtocol;
	private String sumBfcBalance;
	private String openFlag;
	
	/**获取账户是否开通信息
	 */
	public final String getOpenFlag() {
		return openFlag;
	}
	
	
	/**获取估算时间
	 */
	public final String getEstimateDate() {
		return estimateDate;
	}

	/**获取开始时间
	 */
	public final String getEstimateWeek() {
		return estimateWeek;
	}

	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if(StringUtils2.isEmpty(body))return;
		
		JSONObject jo = null;
		
		jo = new JSONObject(body);
		
		// optString returns an empty string for any key the server leaves out, so callers should
		// treat "" as absent and not as a date.
		estimateDate = jo.optString("ESTIMATE_DATE");
		
		estimateWeek = jo.optString("ESTIMATE_WEEK");
		
		showProtocol = jo.optString("SHOW_PROTOCOL");
		
		sumBfcBalance = jo.optString("SUM_BFC_BAL");
		
		openFlag = jo.optString("OPN_FLG");
	}
}
