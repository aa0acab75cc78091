/*
 * Parses a reply with two fields, owner and carrier, read from the OWNER and CARRIER keys of the
 * body. Both stay null if the body is empty and become empty strings when their key is absent.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class CarrierResponse extends BaseResponse {
    private String owner;
    private String carrier;

    public final String getOwner() {
        return owner;
    }

    public final String getCarrier() {
        return carrier;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.owner = json.optString("OWNER");
            this.carrier = json.optString("CARRIER");
        }
    }

}
