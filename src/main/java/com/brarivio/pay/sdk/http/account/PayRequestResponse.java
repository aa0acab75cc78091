/*
 * Decodes a pay-request reply into signing data (certificate, signature, sign type and request
 * data), plus the order number, pay time and merchant order number.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

/**
 * Parses a pay request reply. parseBody fills only the signing fields declared here.
 */
public class PayRequestResponse  extends ResponseBase {
    
    private String reqCert;
    private String reqSign;
    private String signType;
    private String reqData;
    private String orderNo;
    private String payTime;
    private String merchantOrderNo;

    /**
     * These keys are short forms such as ORDNO and PAYTM rather than underscore names. A blank
     * body leaves every field null, and a missing key gives an empty string.
     */
    @Override
    public final void parseBody() throws JSONException {
        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            reqCert = json.optString("REQ_CERT");
            reqSign = json.optString("REQ_SIGN");
            signType = json.optString("SIGN_TYPE");
            reqData = json.optString("REQ_DATA");
            orderNo = json.optString("ORDNO");
            payTime = json.optString("PAYTM");
            merchantOrderNo = json.optString("MERCORDNO");
        }
    }

}
