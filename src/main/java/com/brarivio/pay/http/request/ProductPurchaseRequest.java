/*
 * Builds the reqApp4070030In purchase body from eleven string values, each written under its own
 * key.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品购买
 */
public final class ProductPurchaseRequest extends BaseRequest {
	private String prodNo; // 产品编码
	private String phoneNo; // 手机号
	private String validNum; // 有效期
	private String validUnit; // 有效期单位
	private String mercId; // 商户代码
	private String cny; // 币种
	private String rcAmt; // 金额
	private String payAmt; // 支付金额
	private String payType; // 付款类型
	private String cmitDate; // 提交日期
	private String orderType; // 订单类型

	/**
	 * All eleven arguments are strings, so amounts, validity and date are sent in whatever text
	 * form the caller supplies. rcAmt and payAmt are kept separate, and nothing here checks one
	 * against the other.
	 */
	public ProductPurchaseRequest(String prodNo, String phoneNo,
			String validNum, String validUnit, String mercId, String cny,
			String rcAmt, String payAmt, String payType, String cmitDate,
			String orderType) {
		super(ServiceDomFiles.reqApp4070030In);
		this.prodNo = prodNo;
		this.phoneNo = phoneNo;
		this.validNum = validNum;
		this.validUnit = validUnit;
		this.mercId = mercId;
		this.cny = cny;
		this.rcAmt = rcAmt;
		this.payAmt = payAmt;
		this.payType = payType;
		this.cmitDate = cmitDate;
		this.orderType = orderType;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// orderType goes out as ORD_TYP, the key OrderPageRequest also uses. The merchant ID key
		// here is MERC_ID, not MERCID as in PaymentRequest.
		JSONObject body = new JSONObject();
		body.put("PROD_NO", prodNo);
		body.put("PHONE_NO", phoneNo);
		body.put("VALID_NUM", validNum);
		body.put("VALID_UNIT", validUnit);
		body.put("MERC_ID", mercId);
		body.put("CNY", cny);
		body.put("RC_AMT", rcAmt);
		body.put("PAY_AMT", payAmt);
		body.put("PAY_TYPE", payType);
		body.put("CMIT_DATE", cmitDate);
		body.put("ORD_TYP", orderType);
		return body;
	}
}
