/*
 * Sends one bank card number as CARD_NO in the body of an app4080680RequestKey request, under the
 * header built by BaseRequest.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardNoRequest extends BaseRequest {
    private String cardNo;//银行卡号

    public CardNoRequest(String cardNo) {
        super(ApiConstants.app4080680RequestKey);
        this.cardNo = cardNo;
    }

    /**
     * The number is sent as given, with no formatting.
     */
    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("CARD_NO", cardNo);
        return body;
    }
}
