package com.brarivio.pay.activity.html;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 协议页面加载：显示加载框；远程页面加载失败时改为打开本地的协议页面。
 */
final class WebPageClient extends WebViewClient {
	final HtmlProtocolActivity activity;

	WebPageClient(HtmlProtocolActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (!activity.isFinishing()) {
			activity.showLoading();
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.dismissLoading();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.dismissLoading();
		// A local page that fails is not reloaded, so this cannot loop.
		if (failingUrl == null || !failingUrl.startsWith("file:")) {
			HtmlProtocolActivity.loadProtocolPage(activity, view);
		}
	}
}
