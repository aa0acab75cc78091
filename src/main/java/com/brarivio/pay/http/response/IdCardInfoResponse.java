/*
 * Wraps an IdCardInfo created in the constructor and never reassigned, so getIdCardInfo never
 * returns null. parse hands the body's JSON object to that instance's readFromJson and does
 * nothing for an empty body.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.entity.IdCardInfo;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class IdCardInfoResponse extends BaseResponse {
    private IdCardInfo idCardInfo;

    public IdCardInfoResponse() {
        this.idCardInfo = new IdCardInfo();
    }

    public final IdCardInfo getIdCardInfo() {
        return idCardInfo;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.idCardInfo.readFromJson(json);
        }
    }

}
