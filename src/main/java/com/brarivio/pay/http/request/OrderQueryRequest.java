/*
 * Looks up one order by sending ORDER_NO and TRADE_TYPE from the constructor.
 * BaseRequest.buildRequestJson adds the shared header and nests both under this request's service
 * code.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询订单信息
 */

public final class OrderQueryRequest extends BaseRequest {
	private String orderNo;
	private String tradeType;

	public OrderQueryRequest(String orderNo, String tradeType) {
		super(ServiceDomFiles.reqApp4080501In);
		this.orderNo = orderNo;
		this.tradeType = tradeType;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("ORDER_NO", orderNo);
		jsonObject.put("TRADE_TYPE", tradeType);
		return jsonObject;
	}
}
