/*
 * Reads NativeModule's stored JSON result when run, not when built, and passes it to the
 * callback's a method.
 */
package com.brarivio.pay.sdk.activity.web;

final class JsonResultReporter implements Runnable {

    private final com.a.a.c callback;

    JsonResultReporter(com.a.a.c callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a(NativeModule.getJsonResult());
    }

}
