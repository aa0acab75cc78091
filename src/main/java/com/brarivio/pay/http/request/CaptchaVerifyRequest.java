/*
 * Sends a captcha answer together with its kapKey as CAPTCHA and KAP_KEY in the body. Nothing is
 * checked locally, and BaseRequest.buildRequestJson adds the shared header and the service-code
 * envelope.
 */
package com.brarivio.pay.http.request;

import com.brarivio.pay.constants.ServiceDomFiles;

import org.json.JSONException;
import org.json.JSONObject;

public final class CaptchaVerifyRequest extends BaseRequest {
    private String captcha;
    private String kapKey;

    public CaptchaVerifyRequest(String captcha, String kapKey) {
        super(ServiceDomFiles.reqApp4080006In);
        this.captcha = captcha;
        this.kapKey = kapKey;
    }

    @Override
    protected final JSONObject buildBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("CAPTCHA", captcha);
        jsonObject.put("KAP_KEY", kapKey);
        return jsonObject;
    }
}
