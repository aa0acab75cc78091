/*
 * Reads a public key string from the PUBKEY key of the body for getPublicKey, keeping it as the
 * string received. An empty body leaves it null.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicKeyResponse extends BaseResponse {
    private String publicKey;

    public final String getPublicKey() {
        return publicKey;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.publicKey = json.optString("PUBKEY");
        }
    }

}
