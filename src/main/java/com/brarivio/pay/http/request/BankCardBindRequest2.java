/*
 * Holds four card-binding values from the constructor and sends them unchanged as the body, each
 * under an upper-case key. BaseRequest.buildRequestJson adds the shared header and wraps both
 * under this request's service code.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class BankCardBindRequest2 extends BaseRequest {
	private String cardNo;
	private String cardCorpOrg;
	private String cardUserName;
	private String jrnNo;

	public BankCardBindRequest2(String cardNo, String cardCorpOrg, String userName, String jrnNo) {
		super(ServiceDomFiles.reqApp4080681In);
		this.cardNo = cardNo;
		this.cardCorpOrg = cardCorpOrg;
		// The userName argument is sent as CARD_USER_NAME.
		this.cardUserName = userName;
		this.jrnNo = jrnNo;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject retStr = new JSONObject();
		retStr.put("CARD_NO", cardNo);
		retStr.put("CARD_CORP_ORG", cardCorpOrg);
		retStr.put("CARD_USER_NAME", cardUserName);
		retStr.put("JRN_NO", jrnNo);
		return retStr;
	}

}
