/*
 * Reads the values of an SMS-code reply: resend time, code and channel.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarivio.pay.sdk.util.StringUtil;

public class SmsCodeResponse extends ResponseBase {

    private String resendTime;
    private String smsCode;
    private String smsChannel;

    /**
     * All three stay text. A blank body leaves them null, and a missing key gives an empty string.
     */
    @Override
    public final void parseBody() throws JSONException {

        String body = this.body;
        if (!StringUtil.isBlank(body)) {
            JSONObject json = new JSONObject(body);
            resendTime = json.optString("RESEND_TIME");
            smsCode = json.optString("SMS_CODE");
            smsChannel = json.optString("SMS_CHANNEL");
        }
    }
}
