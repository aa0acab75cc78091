/*
 * Sends one token as TOKEN in the body under the literal API code sdk4090350In, which also becomes
 * the envelope's top-level key.
 */
package com.brarivio.pay.sdk.http.request;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRequest extends BaseRequest {
    //TOKEN
    private String token;//token

    public TokenRequest(String token) {
        super("sdk4090350In");
        this.token = token;
    }

    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("TOKEN", token);
        return body;
    }
}
