/*
 * Carries a payment between a cre card and a deb card. The constructor takes nine strings, and
 * buildBody writes each under its own upper-case key with no conversion or checks, so money stays
 * in whatever string form the caller used. BaseRequest.buildRequestJson adds the header and wraps
 * the body under this service code.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快捷支付
 *
 */

public final class CardPaymentRequest2 extends BaseRequest {
	private String creCardNo;
	private String creCorpOrg;
	private String debCardNo;
	private String debCorpOrg;
	private String money;
	private String payPassword;
	private String userName;
	private String payType;
	private String jrnNo;

	/**
	 * Argument order matters here: all nine parameters are strings, so the compiler would not
	 * catch a swap.
	 */
	public CardPaymentRequest2(String creCardNo, String creCorpOrg, String debCardNo, String debCorpOrg, String money,
			String payPassword, String userName,String payType, String jrnNo) {
		super(ServiceDomFiles.reqApp4080671In);
		this.creCardNo = creCardNo;
		this.creCorpOrg = creCorpOrg;
		this.debCardNo = debCardNo;
		this.debCorpOrg = debCorpOrg;
		this.money = money;
		this.payPassword = payPassword;
		this.userName = userName;
		this.payType = payType;
		this.jrnNo = jrnNo;

	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject retStr = new JSONObject();
		retStr.put("CRE_CARD_NO", creCardNo);
		retStr.put("CRE_CORP_ORG", creCorpOrg);
		retStr.put("DEB_CARD_NO", debCardNo);
		retStr.put("DEB_CORP_ORG", debCorpOrg);
		retStr.put("MONEY", money);
		retStr.put("PAY_PASSWORD", payPassword);
		retStr.put("USER_NAME", userName);
		retStr.put("PAY_TYPE", payType);
		retStr.put("JRN_NO", jrnNo);
		return retStr;
	}

}
