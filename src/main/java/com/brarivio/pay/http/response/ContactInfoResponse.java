/*
 * Reads contact details from the body: an email, a mobile number and an ID flag, exposed by
 * getters. parse must run first, and an empty body leaves all three null.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactInfoResponse extends BaseResponse {
    private String email;
    private String mobileNo;
    private String idFlag;

    public final String getEmail() {
        return email;
    }

    public final String getMobileNo() {
        return mobileNo;
    }

    public final String getIdFlag() {
        return idFlag;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.email = json.optString("EMAIL");
            // The mobile number is read from the abbreviated key MBL_NO, so the key string must
            // match the server and not the field name.
            this.mobileNo = json.optString("MBL_NO");
            this.idFlag = json.optString("ID_FLAG");
        }
    }

}
