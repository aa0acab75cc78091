/*
 * Queries products for a phone number and a product type through reqApp4070020In.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品查询
 */
public final class ProductQueryRequest extends BaseRequest {
	private String phoneNo; // 手机号码
	private String prodType; // 产品类型

	public ProductQueryRequest(String phoneNo, String prodType) {
		super(ServiceDomFiles.reqApp4070020In);
		this.phoneNo = phoneNo;
		this.prodType = prodType;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// Both values pass through unchanged under PHONE_NO and PROD_TYPE; a null one leaves its
		// key out.
		JSONObject body = new JSONObject();
		body.put("PHONE_NO", phoneNo);
		body.put("PROD_TYPE", prodType);
		return body;
	}
}
