/*
 * Builds the reqApp4080050In body for setting a new login password. It combines the retrieval way,
 * the identity fields and the security question with NEWLOGPSW.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginPasswordResetRequest extends BaseRequest {
	private String retriWay;
	private String userName;
	private String idNo;
	private String pswQuestion;
	private String pswAnswer;
	private String newLogPsw;

	/**
	 * Unlike the pay-password variants, this one takes no bakNo, and its six values are written in
	 * constructor order.
	 */
	public LoginPasswordResetRequest(String retriWay, String userName,
			String idNo, String pswQuestion, String pswAnswer, String newLogPsw) {
		super(ServiceDomFiles.reqApp4080050In);
		this.retriWay = retriWay;
		this.userName = userName;
		this.idNo = idNo;
		this.pswQuestion = pswQuestion;
		this.pswAnswer = pswAnswer;
		this.newLogPsw = newLogPsw;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// Shares RETRIWAY, USRNM, IDNO, PSWQES and PSWANS with PasswordRetrieveRequest, and adds
		// only NEWLOGPSW.
		JSONObject body = new JSONObject();
		body.put("RETRIWAY", retriWay);
		body.put("USRNM", userName);
		body.put("IDNO", idNo);
		body.put("PSWQES", pswQuestion);
		body.put("PSWANS", pswAnswer);
		body.put("NEWLOGPSW", newLogPsw);
		return body;
	}
}
