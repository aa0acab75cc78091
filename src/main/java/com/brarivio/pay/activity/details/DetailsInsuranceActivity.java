/*
 * Shows an insurance detail page in a WebView. onCreate adds the activity to
 * ActivityStack.activities and reads ORDER_ID and PRODUCT_NO from the launching intent. It
 * configures the WebView with JavaScript, zoom, app cache, DOM storage and a database path, then
 * loads the URL built from those two values. PageChromeClient is installed as the WebViewClient
 * and ProgressChromeClient as the WebChromeClient.
 */
package com.brarivio.pay.activity.details;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.entity.ActivityStack;

public class DetailsInsuranceActivity extends BaseActivity {
    private final String logTag = "DetailsInsurance";
    private String orderId;
    private String productNo;
    ProgressBar progressBar;
    private TextView titleView;
    WebView webView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.activities.add(this);
        setContentView(R.layout.activity_insurance_details);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        // 100 matches the 0 to 100 range of WebChromeClient progress.
        progressBar.setMax(100);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getResources().getText(R.string.INSURANCE_DETAILS));
        Intent intent = getIntent();
        // Replaces the inherited extras with this intent's extras. A missing ORDER_ID or
        // PRODUCT_NO gives null.
        extras = intent.getExtras();
        orderId = extras.getString("ORDER_ID");
        productNo = extras.getString("PRODUCT_NO");
        webView = (WebView) findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setEnableSmoothTransition(true);
        // App cache lives in the private netCache directory and is capped at 5242880 bytes, that
        // is 5 MiB.
        String cachePath = getDir("netCache", 0).getAbsolutePath();
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(cachePath);
        settings.setAppCacheMaxSize(5242880);
        // 1 is WebSettings.LOAD_CACHE_ELSE_NETWORK: cached content is used when present, even if
        // expired, and the network otherwise.
        settings.setCacheMode(1);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabasePath(getDir("databases", 0).getPath());
        webView.setWebViewClient(new PageChromeClient(this));
        // String.format receives orderId and then productNo for the URL pattern returned by
        // Config.getInsuranceDetailURL(1).
        webView.loadUrl(String.format(Config.getInsuranceDetailURL(1), orderId, productNo));
        webView.setWebChromeClient(new ProgressChromeClient(this));
    }
}
