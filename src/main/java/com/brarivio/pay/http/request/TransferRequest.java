/*
 * Builds the reqApp4080310In transfer body from the receiver's user ID, the amount, the pay
 * password and the trade type.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransferRequest extends BaseRequest {
	private String receiverUserId; // 接受方用户Id
	private String money; // 金额
	private String payPassword; // 支付密码
	private String tradeType; // 交易类型

	/**
	 * The amount is a string, so its format and precision, for example "100.50", come entirely
	 * from the caller. Nothing here checks that it is positive.
	 */
	public TransferRequest(String receiverUserId, String money,
			String payPassword, String tradeType) {
		super(ServiceDomFiles.reqApp4080310In);
		this.receiverUserId = receiverUserId;
		this.money = money;
		this.payPassword = payPassword;
		this.tradeType = tradeType;
	}

	@Override
	protected final JSONObject buildBody() throws JSONException {
		JSONObject body = new JSONObject();
		body.put("RECEIVER_USR_ID", receiverUserId);
		body.put("MONEY", money);
		body.put("PAY_PASSWORD", payPassword);
		body.put("TRADE_TYPE", tradeType);
		return body;
	}
}
