/*
 * Sends an amount and a fee type as MONEY and FEE_TYPE to the app4080660RequestKey API.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeeRequest extends BaseRequest {
    private String money;//费用
    private String feeType;//费率类型

    /**
     * The amount is a string and is sent exactly as given, so "100" and "100.00" reach the server
     * as different text.
     */
    public FeeRequest(String money, String feeType) {
        super(ApiConstants.app4080660RequestKey);
        this.money = money;
        this.feeType = feeType;
    }

    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("MONEY", money);
        body.put("FEE_TYPE", feeType);
        return body;
    }
}
