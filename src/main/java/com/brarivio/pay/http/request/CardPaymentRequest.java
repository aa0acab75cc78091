package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the reqApp4080670In body from a card number, amount, pay password and bank code. The
 * amount stays a string, so it goes out in whatever form the caller gave, for example "10.00" as
 * that exact text.
 */
public final class CardPaymentRequest extends BaseRequest {
	private String cardNo; // 卡号
	private String payMoney; // 支付金额
	private String payPassword; // 支付密码
	private String bankNo; // 银行编码

	public CardPaymentRequest(String cardNo, String payMoney,
			String payPassword, String bankNo) {
		super(ServiceDomFiles.reqApp4080670In);
		this.cardNo = cardNo;
		this.payMoney = payMoney;
		this.payPassword = payPassword;
		this.bankNo = bankNo;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		// The pay password is put into the body as given; this class does no hashing or encoding.
		JSONObject body = new JSONObject();
		body.put("CARD_NO", cardNo);
		body.put("PAY_MONEY", payMoney);
		body.put("PAY_PASSWORD", payPassword);
		body.put("BANK_NO", bankNo);
		return body;
	}
}
