/*
 * Asks reqApp4070050In for one order's details and sends only ORDER_NO.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求交易明细
 */
public final class OrderDetailRequest extends BaseRequest {
	private String orderNo; // 订单号

	public OrderDetailRequest(String orderNo) {
		super(ServiceDomFiles.reqApp4070050In);
		this.orderNo = orderNo;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// A null order number produces an empty body.
		JSONObject body = new JSONObject();
		body.put("ORDER_NO", orderNo);
		return body;
	}
}
