/*
 * Holds one bank entry from a bank-list reply, parsed from the JSON text of a single array
 * element, with a reference to the BankListResponse that built it.
 */
package com.brarivio.pay.http.response;

import org.json.JSONException;
import org.json.JSONObject;

public final class BankItem {

	final BankListResponse parent;

	public BankItem(BankListResponse parent, String string) {

		this.parent = parent;

		try {

			JSONObject jo = new JSONObject(string);

			logoUrl = jo.optString("LOGO_URL");

			bankNo = jo.optString("BANK_NO");

			bankName = jo.optString("BANK_NAME");

			cardType = jo.optString("CARD_TYPE");

		} catch (JSONException e) {

			// The error is only printed, so a malformed element still yields an item whose four
			// fields stay null.
			e.printStackTrace();
		}
	}

	/**获取银行图片URI
	 * 
	 */
	public String logoUrl;

	/**获取银行代码
	 * 
	 */
	public String bankNo;

	/**获取银行名字
	 * 
	 */
	public String bankName;

	/**获取卡类型
	 * 
	 */
	public String cardType;
}
