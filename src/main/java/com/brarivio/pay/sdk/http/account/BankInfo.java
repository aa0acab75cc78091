/*
 * Holds one bank entry of a BankListResponse, built from that entry's JSON text.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

public final class BankInfo {

    final BankListResponse owner;

    // 银行logo的URL地址
    public String logoUrl;

    // 银行编号
    public String bankNo;

    // 银行名称
    public String bankName;

    // 卡类型
    public String cardType;

    /**
     * Malformed JSON is caught and its stack trace printed, so construction never fails, but all
     * four fields then stay null. Missing keys give empty strings.
     */
    public BankInfo(BankListResponse owner, String json) {
        this.owner = owner;
        try {
            JSONObject bankItem = new JSONObject(json);
            logoUrl = bankItem.optString("LOGO_URL");
            bankNo = bankItem.optString("BANK_NO");
            bankName = bankItem.optString("BANK_NAME");
            cardType = bankItem.optString("CARD_TYPE");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
