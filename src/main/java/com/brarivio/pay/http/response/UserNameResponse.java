/*
 * Reads a user name from the USER_NAME key of the body, which getUserName returns. It is null
 * until parse runs on a non-empty body.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class UserNameResponse extends BaseResponse {
    private String userName;

    public final String getUserName() {
        return userName;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.userName = json.optString("USER_NAME");
        }
    }

}
