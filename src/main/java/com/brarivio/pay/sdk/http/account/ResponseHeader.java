/*
 * Decodes a reply header's JSON into version, server time, response code and message strings.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHeader {

    public String supportVersion;
    public String serverTime;
    public String rspCode;
    public String rspMsg;

    /**
     * Malformed JSON is caught and printed, so the header keeps null fields instead of failing.
     * Missing keys give empty strings.
     */
    public ResponseHeader(String json) {
        try {
            JSONObject header = new JSONObject(json);
            supportVersion = header.optString("SUPPORT_VERSION");
            serverTime = header.optString("SERVER_TIME");
            rspCode = header.optString("RSP_CD");
            rspMsg = header.optString("RSP_MSG");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
