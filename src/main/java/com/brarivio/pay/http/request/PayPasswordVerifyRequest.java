/*
 * Sends the pay password alone as PAY_PASSWORD for checking, exactly as passed in.
 * BaseRequest.buildRequestJson wraps it with the header and the service code.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayPasswordVerifyRequest extends BaseRequest {
    private String payPassword;

    public PayPasswordVerifyRequest(String payPassword) {
        super(ServiceDomFiles.reqApp4080092In);
        this.payPassword = payPassword;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("PAY_PASSWORD", payPassword);
        return jsonObject;
    }
}
