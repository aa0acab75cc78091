/*
 * Carries a result code and message. WebViewActivity receives it through EventBus and turns it
 * into the JSON returned to the page.
 */
package com.brarivio.pay.sdk.activity.web;

/**
 * Event，存储支付结果信息
 */
public final class ResultEvent {

    String resultCode;
    String resultMsg;

    public ResultEvent(String resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

}
