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
     * 错误代码
     */
    private String errorCode;

    /**
     * 返回信息
     */
    private String message;

    /**
     * 返回内容
     */
    private String responseText;

    /**
     * Stored separately from responseText, and neither setter writes the other field.
     */
    private String responseBody;

    public final String getErrorCode() {
        return errorCode;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public final String getResponseText() {
        return responseText;
    }

    public final void setResponseText(String result) {
        responseText = result;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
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
