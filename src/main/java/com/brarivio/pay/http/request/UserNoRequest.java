/*
 * Sends one user number under the lower-case key usr_no to reqGetUrmtSalwdByUserNoIn;
 * SalaryOrderRequest uses the same key.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserNoRequest extends BaseRequest {
	private String usrNo;

	public UserNoRequest(String usrNo) {
		super(ServiceDomFiles.reqGetUrmtSalwdByUserNoIn);
		this.usrNo = usrNo;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject body = new JSONObject();
		body.put("usr_no", usrNo);
		return body;
	}
}
