/*
 * Holds one card-protocol entry (protocol number, bank code and name, card number and type) parsed
 * from the JSON text of one array element, keeping a reference to the CardProtocolListResponse
 * that built it.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardProtocol {

	final CardProtocolListResponse parent;

	public CardProtocol(CardProtocolListResponse cardProtocolListResponse, String string) {
		this.parent = cardProtocolListResponse;

		try {

			JSONObject jo = new JSONObject(string);

			protocolNo = jo.optString("PROTOCOL_NO");

			bankNo = jo.optString("BANK_NO");

			bankName = jo.optString("BANK_NAME");

			cardNo = jo.optString("CARD_NO");

			cardType = jo.optString("CARD_TYPE");

		} catch (JSONException e) {

			// The exception is printed and swallowed, leaving the fields null, so the caller
			// always gets an object back.
			e.printStackTrace();
		}
	}

	/**获取协议号
	 * 
	 */
	public String protocolNo;

	/**获取银行代号
	 * 
	 */
	public String bankNo;

	/**获取银行名字
	 * 
	 */
	public String bankName;

	/**获取卡号
	 * 
	 */
	public String cardNo;

	/**获取卡类型
	 * 
	 */
	public String cardType;
}
