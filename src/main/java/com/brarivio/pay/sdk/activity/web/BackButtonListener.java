/*
 * Handles the on-screen back button. For the special merchant type at history index 1 it closes
 * the screen. Otherwise it steps back through the WebView history, or closes the screen when there
 * is no page to return to.
 */
package com.brarivio.pay.sdk.activity.web;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {

    final WebViewActivity activity;

    BackButtonListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ("800010000050020".equals(activity.merchantType) && activity.webView.copyBackForwardList().getCurrentIndex() == 1) {
            activity.finish();
        } else if (activity.webView.canGoBack()) { // 表示按返回键时的操作
            activity.goBack();
        } else {
            activity.finish();
        }
    }

}
