/*
 * Builds the reqApp4080631In body, which carries ORDER_NO and PROTOCOL_NO keys.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProtocolOrderRequest extends BaseRequest {
	private String orderNo;
	private String protocolNo;

	/**
	 * The constructor takes only the order number; protocolNo is not set here.
	 */
	public ProtocolOrderRequest(String orderNo) {
		super(ServiceDomFiles.reqApp4080631In);
		this.orderNo = orderNo;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject body = new JSONObject();
		body.put("ORDER_NO", orderNo);
		body.put("PROTOCOL_NO", protocolNo);
		return body;
	}
}
