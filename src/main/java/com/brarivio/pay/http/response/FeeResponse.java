/*
 * Reads the bank fee from the FEE key of the reply body as text; getFee is null before parsing and
 * an empty string if the key is missing.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.util.StringUtils2;

/**查询银行手续费
 * 
 */
public class FeeResponse extends BaseResponse {

	private String fee;

	/**获取手续费
	 * 
	 */
	public final String getFee() {
		return fee;
	}

	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if (StringUtils2.isEmpty(body))
			return;

		JSONObject jo = null;

		jo = new JSONObject(body);

		fee = jo.optString("FEE");
	}
}
