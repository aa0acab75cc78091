/*
 * Parses a single MESSAGE value from the body, which getResultMessage returns. It is null until
 * parse runs on a non-empty body and empty if the key is absent.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultMessageResponse extends BaseResponse {
    private String message;

    public final String getResultMessage() {
        return message;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.message = json.optString("MESSAGE");
        }
    }

}
