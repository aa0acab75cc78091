/*
 * Parses a reply carrying an open ID and a merchant token string, which the getters return after
 * parseBody.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class OpenIdResponse extends ResponseBase {

    private String openId;
    private String mercToken;

    /**
     * Both values come straight from OPEN_ID and MERC_TOKEN. A missing key gives an empty string,
     * and a blank body leaves both fields null.
     */
    @Override
    public final void parseBody() throws JSONException {
        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            openId = json.optString("OPEN_ID");
            mercToken = json.optString("MERC_TOKEN");
        }
    }

    public final String getOpenId() {
        return openId;
    }

    public final String getMercToken() {
        return mercToken;
    }
}
