/*
 * Parses a reply carrying two key strings, OCX_KEY and RANDOM_KEY, and the getters return them
 * once parseBody has run.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class OcxKeyResponse extends ResponseBase {

    private String ocxKey;
    private String randomKey;

    /**
     * Both values are copied as text without decoding. A blank body leaves them null, and a
     * missing key gives an empty string.
     */
    @Override
    public final void parseBody() throws JSONException {
        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            ocxKey = json.optString("OCX_KEY");
            randomKey = json.optString("RANDOM_KEY");
        }
    }

    public final String getRandomKey() {
        return randomKey;
    }

    public final String getOcxKey() {
        return ocxKey;
    }
}
