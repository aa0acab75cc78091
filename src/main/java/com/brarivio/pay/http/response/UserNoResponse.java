/*
 * Reads a user number from the abbreviated USR_NO key of the body, which getUsrNo returns. An
 * empty body leaves it null.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class UserNoResponse extends BaseResponse {
    private String usrNo;

    public final String getUsrNo() {
        return usrNo;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.usrNo = json.optString("USR_NO");
        }
    }

}
