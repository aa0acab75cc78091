/*
 * When run, reads the JSON result currently stored in NativeModule and passes it to the callback's
 * a method.
 */
package com.brarivio.pay.sdk.activity.web;

/**
 * 点击支付密码框的支付功能回调类
 */
final class JsonResultNotifier implements Runnable {

    private final com.a.a.c callback;

    JsonResultNotifier(com.a.a.c callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a(NativeModule.getJsonResult());
    }

}
