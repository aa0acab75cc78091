/*
 * Submits a captcha answer with its key to the app4080006RequestKey API, as CAPTCHA and KAP_KEY in
 * the request body.
 */
package com.brarivio.pay.sdk.http.request;

import com.brarivio.pay.sdk.constants.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptchaRequest extends BaseRequest {
    //CAPTCHA,KAP_KEY
    private String captcha;//验证码
    private String kapKey;//验证码的key

    public CaptchaRequest(String captcha, String kapKey) {
        super(ApiConstants.app4080006RequestKey);
        this.captcha = captcha;
        this.kapKey = kapKey;
    }

    /**
     * Both values go into one body, so the answer and its key always reach the server in the same
     * request.
     */
    @Override protected final JSONObject buildBody() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("CAPTCHA", captcha);
        body.put("KAP_KEY", kapKey);
        return body;
    }

}
