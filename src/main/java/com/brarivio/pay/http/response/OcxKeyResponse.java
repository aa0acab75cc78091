/*
 * Carries two key strings returned by the server, read from OCX_KEY and RANDOM_KEY of the body.
 * The getters expose them once parse has run on a non-empty body.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class OcxKeyResponse extends BaseResponse {
    private String ocxKey;//ocx控件密钥
    private String randomKey;//随机密钥加密因子

    public final String getRandomKey() {
        return randomKey;
    }

    public final String getOcxKey() {
        return ocxKey;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.ocxKey = json.optString("OCX_KEY");
            this.randomKey = json.optString("RANDOM_KEY");
        }
    }

}
