/*
 * Sends a pay password as PAY_PASSWORD in the body of an app4080092RequestKey request, under the
 * header from BaseRequest.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class PasswordRequest extends BaseRequest {
    private String payPassword;//支付密码

    public PasswordRequest(String payPassword) {
        super(ApiConstants.app4080092RequestKey);
        this.payPassword = payPassword;
    }

    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        // The value is put exactly as the caller passed it.
        body.put("PAY_PASSWORD", payPassword);
        return body;
    }
}
