/*
 * Carries the eleven values for the reqApp4080030In service, each held as a string and written
 * under its own upper-case key by buildBody. The fields are set only in the constructor, so one
 * instance yields the same body on every call.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class BankCardBindRequest extends BaseRequest {
	private String organizeNo; // 机构代码
	private String businessCode; // 请求类型
	private String phoneNo; // 手机号
	private String cvn2; // CVN2信息
	private String idType; // 证件类型
	private String idNo; // 证件号码
	private String cardNo; // 银行卡号
	private String cardExp; // 卡片有效期
	private String bankPhone; // 银行绑定电话
	private String cardType; // 卡的类型
	private String userName; // 用户姓名

	public BankCardBindRequest(String organizeNo, String businessCode,
			String phoneNo, String cvn2, String idType, String idNo,
			String cardNo, String cardExp, String bankPhone, String cardType,
			String userName) {
		super(ServiceDomFiles.reqApp4080030In);
		this.organizeNo = organizeNo;
		this.businessCode = businessCode;
		this.phoneNo = phoneNo;
		this.cvn2 = cvn2;
		this.idType = idType;
		this.idNo = idNo;
		this.cardNo = cardNo;
		this.cardExp = cardExp;
		this.bankPhone = bankPhone;
		this.cardType = cardType;
		this.userName = userName;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// Keys follow the constructor's argument order. Nothing is trimmed or validated here, so a
		// value such as cardExp is sent exactly as the caller formatted it. A null argument leaves
		// its key out of the body, because put with null removes the mapping.
		JSONObject body = new JSONObject();
		body.put("ORGANIZE_NO", organizeNo);
		body.put("BUSINESS_CODE", businessCode);
		body.put("PHONE_NO", phoneNo);
		body.put("CVN2", cvn2);
		body.put("ID_TYPE", idType);
		body.put("ID_NO", idNo);
		body.put("CARD_NO", cardNo);
		body.put("CARD_EXP", cardExp);
		body.put("BANK_PHONE", bankPhone);
		body.put("CARD_TYPE", cardType);
		body.put("USER_NAME", userName);
		return body;
	}
}
