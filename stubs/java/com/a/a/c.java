/*
 * Stand-in for the obfuscated JS bridge library's callback (com.a.a.c), an outside library that
 * no registry serves. a(result), from any thread, hands the result to the JavaScript function
 * given with the call.
 */
package com.a.a;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

public class c {

    private final WebView view;
    private final int id;

    c(WebView view, int id) {
        this.view = view;
        this.id = id;
    }

    public void a(String result) {
        final String js = a.name + "._back(" + id + "," + JSONObject.quote(result) + ")";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                view.evaluateJavascript(js, null);
            }
        });
    }
}
