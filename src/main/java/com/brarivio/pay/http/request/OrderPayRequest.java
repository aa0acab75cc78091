/*
 * Builds a payment by order token: the body holds ORD_TOKEN and ORD_AMT as given.
 * BaseRequest.buildRequestJson wraps it with the shared header under a service code from the
 * reqSdk group rather than the reqApp group.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用ORDER_TOKEN支付
 */

public final class OrderPayRequest extends BaseRequest {

    private String ordToken;
    private String ordAmt;

    public OrderPayRequest(String ordToken, String ordAmt) {
        super(ServiceDomFiles.reqSdk4090360In);
        this.ordToken = ordToken;
        this.ordAmt = ordAmt;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ORD_TOKEN", ordToken);
        jsonObject.put("ORD_AMT", ordAmt);
        return jsonObject;
    }
}
