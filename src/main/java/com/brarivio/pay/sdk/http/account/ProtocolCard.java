/*
 * Holds one protocol-card entry of a DataSourceResponse, built from that entry's JSON text.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProtocolCard {

    final DataSourceResponse owner;

    public String protocolNo;
    public String bankNo;
    public String bankName;
    /**
     * The card number is kept as the server sent it, and no masking is applied here.
     */
    public String cardNo;
    public String cardType;

    /**
     * Malformed JSON is caught and printed, so the constructor never throws, but the five fields
     * then stay null. Missing keys give empty strings.
     */
    public ProtocolCard(DataSourceResponse owner, String json) {
        this.owner = owner;
        try {
            JSONObject card = new JSONObject(json);
            protocolNo = card.optString("PROTOCOL_NO");
            bankNo = card.optString("BANK_NO");
            bankName = card.optString("BANK_NAME");
            cardNo = card.optString("CARD_NO");
            cardType = card.optString("CARD_TYPE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
