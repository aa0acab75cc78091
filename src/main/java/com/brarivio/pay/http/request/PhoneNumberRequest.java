/*
 * Sends one phone number under PHONE_NO to reqApp4070010In.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneNumberRequest extends BaseRequest {
	private String phoneNo;

	public PhoneNumberRequest(String phoneNo) {
		super(ServiceDomFiles.reqApp4070010In);
		this.phoneNo = phoneNo;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// A null phone number yields an empty body.
		JSONObject body = new JSONObject();
		body.put("PHONE_NO", phoneNo);
		return body;
	}
}
