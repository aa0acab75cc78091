/*
 * Builds a card lookup request whose body carries card number, card type, card bank and pay
 * password exactly as passed in. BaseRequest.buildRequestJson wraps the body with the header.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 根据卡号查询银行卡信息
 *
 */

public final class CardInfoRequest extends BaseRequest {
	private String cardNo;
	private String cardType;
	private String cardBank;
	private String payPassword;

	public CardInfoRequest(String cardNo, String cardType, String cardBank, String payPassword) {
		super(ServiceDomFiles.reqApp4080214In);
		this.cardNo = cardNo;
		this.cardType = cardType;
		this.cardBank = cardBank;
		this.payPassword = payPassword;

	}

	@Override
	protected final JSONObject buildBody() throws JSONException {

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("CARD_NO", cardNo);
		// The card type goes out under the shorter key CARD_TYP, the same key
		// CreditCardBindRequest uses.
		jsonObject.put("CARD_TYP", cardType);
		jsonObject.put("CARD_BANK", cardBank);
		jsonObject.put("PAY_PASSWORD", payPassword);

		return jsonObject;
	}
}
