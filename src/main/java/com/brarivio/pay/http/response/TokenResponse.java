/*
 * Parses a session token and a merchant order number from the TOKEN and MERCORDNO keys of the
 * body. The getters return null before parse or after an empty body.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenResponse extends BaseResponse {
    private String token;//会话号
    private String merchantOrderNo;//商户订单号

    public final String getToken() {
        return token;
    }

    public final String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.token = json.optString("TOKEN");
            this.merchantOrderNo = json.optString("MERCORDNO");
        }
    }

}
