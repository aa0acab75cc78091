/*
 * Sends a single business type as BUSINESS_TYPE in the body of an app4080201RequestKey request;
 * the header comes from BaseRequest.toJson.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class BusinessTypeRequest extends BaseRequest {
    private String businessType;

    public BusinessTypeRequest(String businessType) {
        super(ApiConstants.app4080201RequestKey);
        this.businessType = businessType;
    }

    /**
     * The body has just this one entry.
     */
    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("BUSINESS_TYPE", businessType);//业务类型
        return body;
    }
}
