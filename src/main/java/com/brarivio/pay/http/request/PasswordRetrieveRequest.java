/*
 * Builds the reqApp4080051In body from the five identity and security-question values used to
 * retrieve a password.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class PasswordRetrieveRequest extends BaseRequest {
	private String retriWay;
	private String userName;
	private String idNo;
	private String pswQuestion;
	private String pswAnswer;

	/**
	 * The argument order matches the key order in buildBody. The reset requests send these same
	 * keys and add a new password.
	 */
	public PasswordRetrieveRequest(String retriWay, String userName,
			String idNo, String pswQuestion, String pswAnswer) {
		super(ServiceDomFiles.reqApp4080051In);
		this.retriWay = retriWay;
		this.userName = userName;
		this.idNo = idNo;
		this.pswQuestion = pswQuestion;
		this.pswAnswer = pswAnswer;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject body = new JSONObject();
		body.put("RETRIWAY", retriWay);
		body.put("USRNM", userName);
		body.put("IDNO", idNo);
		body.put("PSWQES", pswQuestion);
		body.put("PSWANS", pswAnswer);
		return body;
	}
}
