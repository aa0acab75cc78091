/*
 * Builds the reqApp4080091In body for resetting a pay password from seven strings. It uses the
 * same keys as PayPasswordResetRequest and differs only in the service constant.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class BankPayPasswordResetRequest extends BaseRequest {
	private String retriWay;
	private String userName;
	private String idNo;
	private String pswQuestion;
	private String pswAnswer;
	private String bakNo;
	private String newPayPsw;

	/**
	 * bakNo is the fourth argument but is written after the question and answer, so callers must
	 * pass it before pswQuestion.
	 */
	public BankPayPasswordResetRequest(String retriWay, String userName,
			String idNo, String bakNo, String pswQuestion, String pswAnswer,
			String newPayPsw) {
		super(ServiceDomFiles.reqApp4080091In);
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
		// The keys are abbreviated (USRNM, IDNO, PSWQES, PSWANS) rather than in the underscore
		// style of most other requests.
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
