/*
 * Sends one card type as CARD_TYPE in the body of an app4080250RequestKey request; the header
 * comes from BaseRequest.toJson.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardTypeRequest extends BaseRequest {
    private String cardType;

    public CardTypeRequest(String cardType) {
        super(ApiConstants.app4080250RequestKey);
        this.cardType = cardType;
    }

    /**
     * The value is passed through unchanged as the only entry.
     */
    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("CARD_TYPE", cardType);//卡类型
        return body;
    }
}
