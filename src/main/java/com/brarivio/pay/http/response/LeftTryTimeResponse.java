/*
 * Stores the LEFT_TRY_TIME string from the body in a private field during parse. The field stays
 * null when the body is empty.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class LeftTryTimeResponse extends BaseResponse {
    private String leftTryTime;

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.leftTryTime = json.optString("LEFT_TRY_TIME");
        }
    }

}
