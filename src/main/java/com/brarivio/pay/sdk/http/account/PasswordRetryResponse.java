/*
 * Reads the remaining password-attempt count from a reply body into a string field.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class PasswordRetryResponse extends ResponseBase {

    private String leftTryTime;

    /**
     * A blank body leaves the field null, and a missing key gives an empty string.
     */
    @Override
    public final void parseBody() throws JSONException {

        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            leftTryTime = json.optString("LEFT_TRY_TIME");
        }
    }
}
