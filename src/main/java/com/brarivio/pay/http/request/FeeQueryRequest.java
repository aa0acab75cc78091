/*
 * Asks for a fee figure by sending the amount and fee type as MONEY and FEE_TYPE. Both strings
 * pass through unchanged, and BaseRequest.buildRequestJson adds the header and the envelope.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 计算手续费
 *
 */

public final class FeeQueryRequest extends BaseRequest {
	private String money;
	private String feeType;

	public FeeQueryRequest(String money, String feeType) {
		super(ServiceDomFiles.reqApp4080660In);
		this.money = money;
		this.feeType = feeType;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject retStr = new JSONObject();
		retStr.put("MONEY", money);
		retStr.put("FEE_TYPE", feeType);
		return retStr;
	}

}
