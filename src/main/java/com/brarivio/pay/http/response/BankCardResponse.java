/*
 * Reads a bank card lookup reply: parse turns the inherited JSON body into a bank name, a bank
 * code and a card type, and the three getters return them afterwards.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardResponse extends BaseResponse {
    private String bankName;//银行名称
    private String bankNo;//银行编码
    private String cardType;//银行卡类型

    public final String getBankNo() {
        return bankNo;
    }

    public final String getBankName() {
        return bankName;
    }

    public final String getCardType() {
        return cardType;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        // When the body is empty nothing is assigned, so each getter keeps returning null. A key
        // missing from the JSON gives an empty string from optString.
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.bankName = json.optString("BANK_NAME");
            this.bankNo = json.optString("BANK_NO");
            this.cardType = json.optString("CARD_TYPE");
        }
    }

}
