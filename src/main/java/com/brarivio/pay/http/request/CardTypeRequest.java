/*
 * Builds a request whose body has one CARD_TYPE field, taken from the constructor. The header and
 * envelope come from BaseRequest.buildRequestJson.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardTypeRequest extends BaseRequest {
	private String cardType;

	public CardTypeRequest(String cardType) {
		super(ServiceDomFiles.reqApp4080250In);
		this.cardType = cardType;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject retStr = new JSONObject();
		retStr.put("CARD_TYPE", cardType);
		return retStr;
	}

}
