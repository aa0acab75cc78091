/*
 * Checks an SMS code by sending BUSINESS_CODE, PHONE_NO and SMS_CODE exactly as passed to the
 * constructor. BaseRequest.buildRequestJson adds the shared header and nests the body under this
 * service code.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmsCodeVerifyRequest extends BaseRequest {
    /**
     * Sent as BUSINESS_CODE; TransferInRequest sets the same key to a fixed value.
     */
    private String businessCode;
    private String phoneNo;
    private String smsCode;

    public SmsCodeVerifyRequest(String businessCode, String phoneNo, String smsCode) {
        super(ServiceDomFiles.reqApp4080040In);
        this.businessCode = businessCode;
        this.phoneNo = phoneNo;
        this.smsCode = smsCode;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("BUSINESS_CODE", businessCode);
        jsonObject.put("PHONE_NO", phoneNo);
        jsonObject.put("SMS_CODE", smsCode);
        return jsonObject;
    }
}
