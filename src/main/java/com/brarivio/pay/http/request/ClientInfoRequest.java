/*
 * Builds a fixed body for the reqApp4120093In service; the request takes no arguments.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientInfoRequest extends BaseRequest {

    public ClientInfoRequest() {
        super(ServiceDomFiles.reqApp4120093In);
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        // PGM_TYP and DEVICE_TYP are constant strings, so every instance produces the same body.
        JSONObject body = new JSONObject();
        body.put("PGM_TYP", "1");
		  body.put("DEVICE_TYP", "02");
        return body;
    }
}
