/*
 * When run, passes the message given at construction to the callback's a method unchanged.
 * setNavMenu uses it to echo its params back.
 */
package com.brarivio.pay.sdk.activity.web;

final class ResultMessageReporter implements Runnable {

    private final com.a.a.c callback;
    private final String message;

    ResultMessageReporter(com.a.a.c callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.a(message);
    }

}
