/*
 * Parses an SMS code reply: a resend time, a code and a channel are read from the body, but only
 * the resend time has a getter. All three stay strings, so a caller needing a number must convert
 * the resend time itself.
 */
package com.brarivio.pay.http.response;

import com.brarivio.pay.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsCodeResponse extends BaseResponse {
    private String resendTime;//再次发送剩余时间
    private String smsCode;//短信验证码
    private String smsChannel;//短信发送通道

    public final String getResendTime() {
        return resendTime;
    }

    @Override
    public final void parse() throws JSONException {
        String body = this.body;
        if (!StringUtils2.isEmpty(body)) {
            JSONObject json = new JSONObject(body);
            this.resendTime = json.optString("RESEND_TIME");
            this.smsCode = json.optString("SMS_CODE");
            this.smsChannel = json.optString("SMS_CHANNEL");
        }
    }

}
