/*
 * Reads a public key string from a reply body.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class PublicKeyResponse extends ResponseBase {

    private String pubKey;

    /**
     * The key is kept as the PUBKEY text without decoding. It is null for a blank body and empty
     * when the key is missing.
     */
    @Override
    public final void parseBody() throws JSONException {
        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            pubKey = json.optString("PUBKEY");
        }
    }

    public final String getPubKey() {
        return pubKey;
    }
}
