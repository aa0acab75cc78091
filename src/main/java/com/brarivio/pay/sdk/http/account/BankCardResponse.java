/*
 * Parses a bank-card lookup reply into bank code, bank name and card type strings, which are
 * filled only by parseBody after setBody.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class BankCardResponse extends ResponseBase {

    private String bankName;
    private String bankNo;
    private String cardType;

    /**
     * A blank body leaves all three fields null, and a missing key gives an empty string through
     * optString.
     */
    @Override
    public final void parseBody() throws JSONException {

        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            bankName = json.optString("BANK_NAME");
            bankNo = json.optString("BANK_NO");
            cardType = json.optString("CARD_TYPE");
        }
    }

    /**
     * 获取银行代码
     */
    public final String getBankNo() {
        return bankNo;
    }

    /**
     * 获取银行名称。
     */
    public final String getBankName() {
        return bankName;
    }

    /**
     * 获取卡种。
     */
    public final String getCardType() {
        return cardType;
    }
}
