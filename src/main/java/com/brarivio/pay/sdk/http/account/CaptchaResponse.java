/*
 * Parses a captcha reply into the captcha string and its companion KAP_KEY value, and both are
 * read through getters after parseBody runs.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class CaptchaResponse extends ResponseBase {

    private String captcha;
    private String kapKey;

    /**
     * A blank body leaves both fields null, and a missing key gives an empty string.
     */
    @Override
    public final void parseBody() throws JSONException {
        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            captcha = json.optString("CAPTCHA");
            kapKey = json.optString("KAP_KEY");
        }
    }

    public final String getCaptcha() {
        return captcha;
    }

    public final String getKapKey() {
        return kapKey;
    }
}
