/*
 * Reads the remaining card-attempt count from a reply body.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class CardRetryResponse extends ResponseBase {

    /**
     * Kept as the LEFT_TRY_TIME text, so callers must parse it if they need a number. It stays
     * null until parseBody sees a non-blank body.
     */
    private String leftTryTime;

    @Override
    public final void parseBody() throws JSONException {
        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            leftTryTime = json.optString("LEFT_TRY_TIME");
        }
    }

    public String getLeftTryTime() {
        return leftTryTime;
    }
}
