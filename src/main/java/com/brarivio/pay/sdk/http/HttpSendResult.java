package com.brarivio.pay.sdk.http;

import java.io.Serializable;

/**
 * Outcome of one HTTP send. statusCode reads -1 until setStatusCode is called.
 */
public class HttpSendResult implements Serializable {

    /**
     * 返回码
     */
    private int statusCode = -1;

    /**
     * The response's access_token header.
     */
    private String accessToken;

    /**
     * The response's sign header.
     */
    private String sign;

    /**
     * The api code of the request sent.
     */
    private String apiCode;

    /**
     * Stored separately from apiCode, and neither setter writes the other field.
     */
    private String responseBody;

    public final String getAccessToken() {
        return accessToken;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final String getApiCode() {
        return apiCode;
    }

    public final void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public final String getSign() {
        return this.sign;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public final String getResponseBody() {
        return responseBody;
    }

}
