/*
 * Sends JavaScript prompt calls from the page to the bridge and copies page titles into the
 * activity's title bar.
 */
package com.brarivio.pay.sdk.activity.web;

import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewChromeClient extends WebChromeClient {

    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        boolean result = super.onConsoleMessage(consoleMessage);
        if (!result) {
            consoleMessage.message();
        }

        return result;
    }

    /**
     * 将JS的prompt调用交给桥接处理
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultValue, JsPromptResult result) {
        // Every prompt is consumed. The bridge's returned string confirms the prompt, and
        // returning true keeps the default dialog from showing.
        final String js = com.a.a.a.a(activity, view, message);
        result.confirm(js);
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Empty titles are ignored, and for the special merchant type the fixed title set in
        // onCreate is kept.
        if (!TextUtils.isEmpty(title) && !"800010000050020".equals(activity.merchantType)) {
            activity.titleView.setText(title);
        }
    }

}
