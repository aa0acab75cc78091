/*
 * Sends a single card number to the reqApp4080680In service under CARD_NO, the same key
 * CardPaymentRequest uses.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardNoRequest extends BaseRequest {
	private String cardNo;

	public CardNoRequest(String cardNo) {
		super(ServiceDomFiles.reqApp4080680In);
		this.cardNo = cardNo;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject body = new JSONObject();
		body.put("CARD_NO", cardNo);
		return body;
	}
}
