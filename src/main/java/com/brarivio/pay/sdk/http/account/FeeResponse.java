/*
 * Reads the handling fee from a reply body as a string.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class FeeResponse extends ResponseBase {

    private String fee;

    /**
     * The fee stays null for a blank body and becomes an empty string when FEE is absent. No
     * numeric parsing is done.
     */
    @Override
    public final void parseBody() throws JSONException {

        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            fee = json.optString("FEE");
        }
    }

    /**
     * 获取手续费。
     */
    public final String getFee() {
        return fee;
    }
}
