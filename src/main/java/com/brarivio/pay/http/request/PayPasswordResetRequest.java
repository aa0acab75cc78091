/*
 * Builds the reqApp4080090In pay-password reset body. Its fields and keys match
 * BankPayPasswordResetRequest, which differs only in the service constant.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayPasswordResetRequest extends BaseRequest {
	private String retriWay;
	private String userName;
	private String idNo;
	private String pswQuestion;
	private String pswAnswer;
	private String bakNo;
	private String newPayPsw;

	/**
	 * bakNo is the fourth argument, ahead of the question and answer, though buildBody writes it
	 * after them as BAKNO.
	 */
	public PayPasswordResetRequest(String retriWay, String userName,
			String idNo, String bakNo, String pswQuestion, String pswAnswer,
			String newPayPsw) {
		super(ServiceDomFiles.reqApp4080090In);
		this.retriWay = retriWay;
		this.userName = userName;
		this.idNo = idNo;
		this.pswQuestion = pswQuestion;
		this.pswAnswer = pswAnswer;
		this.bakNo = bakNo;
		this.newPayPsw = newPayPsw;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject body = new JSONObject();
		body.put("RETRIWAY", retriWay);
		body.put("USRNM", userName);
		body.put("IDNO", idNo);
		body.put("PSWQES", pswQuestion);
		body.put("PSWANS", pswAnswer);
		body.put("BAKNO", bakNo);
		body.put("NEWPAYPSW", newPayPsw);
		return body;
	}
}
