/*
 * WebViewClient for DetailsInsuranceActivity's web view. It calls the activity's showLoading when
 * each page starts and dismissLoading when it finishes. On a load error it stops and clears the
 * view, then steps back in history. SSL errors are answered by cancelling the request.
 */
package com.brarivio.pay.activity.details;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageChromeClient extends WebViewClient
{
	PageChromeClient(DetailsInsuranceActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onPageFinished(WebView view, String url)
	{
		this.activity.dismissLoading();
		super.onPageFinished(view, url);
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		this.activity.showLoading();
		super.onPageStarted(view, url, favicon);
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		try {
			// Stop and clear share one try, so an exception from either is swallowed and the
			// history check below still runs.
			this.activity.webView.stopLoading();
			this.activity.webView.clearView();
		} catch (Exception e) {
		}
		// Goes back only when there is an earlier page; on the first page the view just stays
		// stopped and cleared.
		if (this.activity.webView.canGoBack()) {
			this.activity.webView.goBack();
		}
	}
	
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	String url = null;
	final DetailsInsuranceActivity activity;
}
