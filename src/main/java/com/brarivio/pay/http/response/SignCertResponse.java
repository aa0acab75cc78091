/*
 * Reads a signature and a certificate from the SIGN and CERT keys of the body. Both are stored as
 * strings and exposed through getters after parse.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class SignCertResponse extends BaseResponse {
    private String sign;
    private String cert;

    public final String getSign() {
        return sign;
    }

    public final String getCert() {
        return cert;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.sign = json.optString("SIGN");
            this.cert = json.optString("CERT");
        }
    }

}
