/*
 * Sends a business code, phone number and SMS code to the app4080040RequestKey API as three body
 * entries.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmsCodeRequest extends BaseRequest {
    private String businessCode;//业务类型
    private String phoneNo;//手机号
    private String smsCode;//短信验证码

    public SmsCodeRequest(String businessCode, String phoneNo, String smsCode) {
        super(ApiConstants.app4080040RequestKey);
        this.businessCode = businessCode;
        this.phoneNo = phoneNo;
        this.smsCode = smsCode;
    }

    /**
     * BUSINESS_CODE and PHONE_NO are the same keys BindCardRequest uses for these values; SMS_CODE
     * is added here.
     */
    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("BUSINESS_CODE", businessCode);
        body.put("PHONE_NO", phoneNo);
        body.put("SMS_CODE", smsCode);

        return body;
    }
}
