/*
 * Builds the reqSdk4090280In body around caller-supplied data and its certificate, signature and
 * signature type. reqData is a JSONObject nested as an object under REQ_DATA rather than flattened
 * into the body, and the other values are strings.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignedBusinessRequest extends BaseRequest {
	private String userNo;
	/**
	 * The constructor stores the caller's object itself, so changes the caller makes to it before
	 * buildBody runs show up in the body.
	 */
	private JSONObject reqData;
	private String reqCert;
	private String reqSign;
	private String signType;
	private String busChannel;

	public SignedBusinessRequest(String userNo, JSONObject reqData,
			String reqCert, String reqSign, String signType, String busChannel) {
		super(ServiceDomFiles.reqSdk4090280In);
		this.userNo = userNo;
		this.reqData = reqData;
		this.reqCert = reqCert;
		this.reqSign = reqSign;
		this.signType = signType;
		this.busChannel = busChannel;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject body = new JSONObject();
		// userNo goes out under USRNO, the same key PaymentRequest uses.
		body.put("USRNO", userNo);
		body.put("REQ_DATA", reqData);
		body.put("REQ_CERT", reqCert);
		body.put("REQ_SIGN", reqSign);
		body.put("SIGN_TYPE", signType);
		body.put("BUSCNL", busChannel);
		return body;
	}
}
