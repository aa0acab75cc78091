/*
 * Takes no arguments. Its body is always the single field PRD_CD set to "000", sent with the
 * header from BaseRequest.buildRequestJson.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductCodeRequest extends BaseRequest {

    public ProductCodeRequest() {
        super(ServiceDomFiles.reqApp4090040In);
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("PRD_CD", "000");

        return jsonObject;
    }

}
