/*
 * Parses the bank-list reply into BankItem objects, keeping every item in server order in banks
 * and also sorting each into one of two groups by card type.
 */
package com.brarivio.pay.http.response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.constants.StatusFlags;
import com.brarivio.pay.util.StringUtils2;

/**查询银行列表
 * 
 */
public class BankListResponse extends BaseResponse {

	private ArrayList<BankItem> banks;

	private ArrayList<BankItem> defaultBanks;

	private ArrayList<BankItem> otherBanks;

	/**获取银行列表
	 * 
	 * @return 包含所有银行信息
	 */
	public final ArrayList<BankItem> getBanks() {
		return banks;
	}

	@Override
	public final void parse() throws JSONException {
		String body = this.body;
		if (StringUtils2.isEmpty(body))
			return;

		JSONObject jo = null;

		jo = new JSONObject(body);

		JSONArray array = jo.optJSONArray("BANK_LIST");

		// All three lists are replaced before the null check, so a missing BANK_LIST gives empty
		// lists and a repeated parse never mixes in items from an earlier body.
		banks = new ArrayList<BankItem>();

		defaultBanks = new ArrayList<BankItem>();

		otherBanks = new ArrayList<BankItem>();

		if (array == null)
			return;

		for (int i = 0; i < array.length(); i++) {

			BankItem item = new BankItem(this, array.get(i).toString());

			banks.add(item);

			// Items whose cardType equals StatusFlags.StatusOK_STAT go to defaultBanks and the
			// rest to otherBanks, so each item lands in exactly one of the two groups.
			if (StatusFlags.StatusOK_STAT.equals(item.cardType)) {

				defaultBanks.add(item);

			} else {

				otherBanks.add(item);
			}
		}
	}
}
