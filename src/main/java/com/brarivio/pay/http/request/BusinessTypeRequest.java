/*
 * Builds a request whose body holds only BUSINESS_TYPE, taken as given from the constructor.
 * BaseRequest.buildRequestJson supplies the header and an envelope keyed by this service code.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class BusinessTypeRequest extends BaseRequest {
    private String businessType;

    public BusinessTypeRequest(String businessType) {
        super(ServiceDomFiles.reqApp4080201In);
        this.businessType = businessType;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("BUSINESS_TYPE", businessType);
        return jsonObject;
    }
}
