/*
 * Builds the reqApp4090260In quick-pay body from eight strings: password, amount, protocol number,
 * institution, account type, phone, SMS code and business code.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuickPayRequest extends BaseRequest {
	private String corpOrg; // 机构
	private String payPassword;// 支付密码
	private String protocolNo; // 协议号
	private String money; // 金额
	private String cardAcType; // 账户类型
	private String phoneNo; //手机号 
	private String msgCode; //短信验证码
	private String businessCode; //业务代码

	/**
	 * The argument order differs from the field order, with payPassword, money, protocolNo and
	 * then corpOrg first, so callers must follow this signature rather than the field list.
	 */
	public QuickPayRequest(String payPassword, String money, String protocolNo, String corpOrg, String cardAcType
			,String phoneNo ,String msgCode,String businessCode) {
		super(ServiceDomFiles.reqApp4090260In);
		this.corpOrg = corpOrg;
		this.payPassword = payPassword;
		this.protocolNo = protocolNo;
		this.money = money;
		this.cardAcType = cardAcType;
		this.phoneNo = phoneNo;
		this.msgCode = msgCode;
		this.businessCode = businessCode;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// Every field is written with put, so a null value drops its key from the body.
		JSONObject body = new JSONObject();
		body.put("PAY_PASSWORD", payPassword);
		body.put("MONEY", money);
		body.put("PROTOCOL_NO", protocolNo);
		body.put("CORP_ORG", corpOrg);
		body.put("CRD_AC_TYP", cardAcType);
		body.put("PHONE_NO",phoneNo);
		body.put("MSG_CODE",msgCode);
		body.put("BUSINESS_CODE",businessCode);
		return body;
	}
}
