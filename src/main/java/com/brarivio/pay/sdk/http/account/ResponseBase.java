package com.brarivio.pay.sdk.http.account;

import org.json.JSONException;

/**
 * Base for all replies. The caller sets body and header, then calls parseBody, which reads the
 * stored body.
 */
public class ResponseBase {

    /**
     * Package-private so that subclasses in this package can read it directly in parseBody.
     */
    String body;

    private ResponseHeader header;

    private String reqCert;
    private String reqSign;
    private String signType;
    private String reqData;
    
    /**
     * Does nothing by default, so a subclass without an override keeps the raw body unparsed.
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

    public final void setReqSign(String reqSign) {
        this.reqSign = reqSign;
    }

    public final void setReqCert(String reqCert) {
        this.reqCert = reqCert;
    }

    public final void setSignType(String signType) {
        this.signType = signType;
    }

    public final void setReqData(String reqData) {
        this.reqData = reqData;
    }

    public final String getReqCert() {
        return reqCert;
    }

    public final ResponseHeader getHeader() {
        return header;
    }

    public final String getReqSign() {
        return reqSign;
    }

    public final String getSignType() {
        return signType;
    }

    public final String getReqData() {
        return reqData;
    }
    
}
