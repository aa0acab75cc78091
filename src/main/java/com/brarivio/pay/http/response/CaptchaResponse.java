/*
 * Holds a captcha reply: parse reads the captcha value and its key from CAPTCHA and KAP_KEY, and
 * the two getters expose them. Both stay null until parse runs on a non-empty body.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaResponse extends BaseResponse {
    private String captcha;//验证码
    private String kapKey;//验证码标识码

    public final String getCaptcha() {
        return captcha;
    }

    public final String getKapKey() {
        return kapKey;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.captcha = json.optString("CAPTCHA");
            this.kapKey = json.optString("KAP_KEY");
        }
    }

}
