/*
 * Sends a phone number, an SMS code and a user type to reqApp4080012InSecond to verify the code.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmsVerifyRequest extends BaseRequest {
	private String phoneNo;
	private String smsCode;
	private String userType;

	public SmsVerifyRequest(String phoneNo, String smsCode, String userType) {
		super(ServiceDomFiles.reqApp4080012InSecond);
		this.phoneNo = phoneNo;
		this.smsCode = smsCode;
		this.userType = userType;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// RegisterRequest sends its SMS code alongside other data; this body carries only the
		// phone, the code and the user type.
		JSONObject body = new JSONObject();
		body.put("PHONE_NO", phoneNo);
		body.put("SMS_CODE", smsCode);
		body.put("USER_TYPE", userType);
		return body;
	}
}
