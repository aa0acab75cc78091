/*
 * Reads the validity status and journal number of an authorisation-code check from the reply body.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**查询请求授权码有效性
 * 
 *
 */
public class ValidityResponse extends BaseResponse{

	private String validStatus;
	
	private String journalNo;
	
	/**获取流水号
	 * 
	 */
	public final String getJournalNo() {
		return journalNo;
	}
	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if(StringUtils2.isEmpty(body))return;
		
		JSONObject jo = null;
		
		jo = new JSONObject(body);
		
		// Both fields stay null on an empty body and become empty strings for missing keys.
		validStatus = jo.optString("VALID_STS");
		
		journalNo = jo.optString("JRN_NO");
	}
}
