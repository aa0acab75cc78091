/*
 * Builds the reqApp4080020In registration body from the passwords, security question, SMS code and
 * optional identity details. The short constructor passes null for ID number, job and user name,
 * and buildBody then leaves those keys out. REGIST_TYPE and ID_TYP are written in every body.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;
import com.brarivio.pay.constants.StatusFlags;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterRequest extends BaseRequest {
	/**
	 * Fixed at StatusFlags.statusOk, as in the ID card requests.
	 */
	private String idType = StatusFlags.statusOk;
	private String logPassword;
	private String payPassword;
	private String pswQuestionCode;
	private String pswAnswer;
	private String smsCode;
	private String idNo;
	private String job;
	private String userName;

	public RegisterRequest(String logPassword, String payPassword,
			String pswQuestionCode, String pswAnswer, String smsCode) {
		this(logPassword, payPassword, pswQuestionCode, pswAnswer, smsCode,
				null, null, null);
	}

	public RegisterRequest(String logPassword, String payPassword,
			String pswQuestionCode, String pswAnswer, String smsCode,
			String idNo, String job, String userName) {
		super(ServiceDomFiles.reqApp4080020In);
		this.logPassword = logPassword;
		this.payPassword = payPassword;
		this.pswQuestionCode = pswQuestionCode;
		this.pswAnswer = pswAnswer;
		this.smsCode = smsCode;
		this.idNo = idNo;
		this.job = job;
		this.userName = userName;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject body = new JSONObject();
		body.put("LOG_PASSWORD", logPassword);
		body.put("PAY_PASSWORD", payPassword);
		body.put("PSW_QUESTION_CODE", pswQuestionCode);
		body.put("PSW_ANSWER", pswAnswer);
		body.put("SMS_CODE", smsCode);
		// REGIST_TYPE is the constant "1" in every body.
		body.put("REGIST_TYPE", "1");
		body.put("ID_TYP", idType);
		body.put("ID_NO", idNo);
		body.put("JOB", job);
		body.put("USER_NAME", userName);
		return body;
	}
}
