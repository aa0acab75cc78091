/*
 * Ties page loading to the activity. It shows the loading view when a page starts and hides it
 * when the page finishes, sets the close button's visibility from the history, and decides how
 * tapped links open.
 */
package com.brarivio.pay.sdk.activity.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewPageClient extends WebViewClient {

    final WebViewActivity activity;

    WebViewPageClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideLoading();
        super.onPageFinished(view, url);
        com.a.a.a.a(view);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.showLoading();
        super.onPageStarted(view, url, favicon);
        WebBackForwardList mWebBackForwardList = view
                .copyBackForwardList();

        if (mWebBackForwardList != null) {
            // Close is hidden only when the view cannot go back while the current index is not 0.
            // In every other case, including the first page, it is shown.
            if (!view.canGoBack() && mWebBackForwardList.getCurrentIndex() != 0) {
                activity.closeView.setVisibility(View.GONE);
            } else {
                activity.closeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // tel: links go to the system as an ACTION_VIEW intent, and http and https links load in
        // this view. Any other scheme is dropped, because true is returned in every case.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse(url));
            activity.startActivity(intent);
        } else if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
        }

        return true;
    }

}
