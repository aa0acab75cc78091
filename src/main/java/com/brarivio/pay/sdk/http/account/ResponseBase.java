/*
 * Common base for the reply types here. The caller stores the raw body and header values through
 * the setters, then calls parseBody. Subclasses override parseBody to decode the body into their
 * own fields, while the header values stay in this class.
 */
package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;

public class ResponseBase {

    /**
     * Package-private, so subclasses in this package can read the raw text. parseBody reads it, so
     * setBody must be called first.
     */
    String body;

    private ResponseHeader header;

    private String apiCode;
    private String headerAccessToken;
    private String rspCode;
    private String rspMsg;
    
    /**
     * Does nothing by default, so a type that does not override it keeps only the header and code
     * values set from outside.
     */
    public void parseBody() throws JSONException  { 
        // 子类按需解析 body
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public final void setHeaderAccessToken(String headerAccessToken) {
        this.headerAccessToken = headerAccessToken;
    }

    public final void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public final void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public final void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public final String getApiCode() {
        return apiCode;
    }

    public final ResponseHeader getHeader() {
        return header;
    }

    public final String getHeaderAccessToken() {
        return headerAccessToken;
    }

    public final String getRspCode() {
        return rspCode;
    }

    public final String getRspMsg() {
        return rspMsg;
    }
    
}
