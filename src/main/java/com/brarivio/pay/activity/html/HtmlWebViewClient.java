/*
 * Drives a WebView page's loading UI and the host activity's toolbar from WebView callbacks.
 * onPageStarted shows the loading dialog and arms a fresh Timer, whose ProgressTimerTask checks
 * progress through ProgressCheckTask after 40 seconds. onPageFinished hides the dialog and cancels
 * that timer. The timer is kept in the activity's timer field, so each page start cancels the
 * previous one before replacing it. shouldOverrideUrlLoading sets the policy, share, close and
 * right-side views from the back/forward history and copies a sharetitle query parameter into the
 * title bar.
 */
package com.brarivio.pay.activity.html;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarivio.pay.util.UrlParamParser;

import java.net.URLDecoder;
import java.util.Map;
import java.util.Timer;

/**
 * WebView默认是系统自己浏览器打开网页，这里拦截之，使用自己的
 * 页面开始加载40秒后检测是否加载完成
 */
final class HtmlWebViewClient extends WebViewClient {
	final HtmlProtocolBtnActivity activity;

	/**
	 * Last sharetitle value taken from an intercepted URL; it is overwritten on each interception
	 * and keeps its previous value only when parseQuery throws.
	 */
	String shareTitle = null;

	private HtmlWebViewClient(HtmlProtocolBtnActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	HtmlWebViewClient(HtmlProtocolBtnActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.dismissLoading();
		// Stops the 40-second check, so a page that finishes in time never reaches
		// ProgressCheckTask.
		activity.timer.cancel();
		activity.timer.purge();
	}

	/**
	 * 开始加载页面，载入进度条
	 */
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if(!activity.isFinishing()) { // 页面未关闭时才显示加载框
			activity.showLoading();
		}
		// Cancelling the old timer first keeps only one progress check alive when a new page
		// starts before the previous one finished.
		if (activity.timer != null) {
			activity.timer.cancel();
			activity.timer.purge();
		}
		activity.timer = new Timer();
		ProgressTimerTask task = new ProgressTimerTask(this);
		// The first run comes after 40000 ms, then it repeats every 1 ms until onPageFinished or
		// ProgressCheckTask cancels the timer.
		activity.timer.schedule(task, 40000, 1);
	}

	/**
	 * 页面加载出错时回调
	 */
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.dismissLoading();
		// 网络错误后的处理
		try {
			activity.webView.stopLoading();
		} catch (Exception e) {
		}
		try {
			activity.webView.clearView();
		} catch (Exception e) {
		}
		// After stepping back, the share view is shown only at history index 0, and this only
		// applies to pages opened with showBuyButton.
		if (activity.webView.canGoBack()) { // 如果访问的页面中有可后退的页面
			activity.webView.goBack();// 返回执行上一动作
			if (activity.showBuyButton){
				if (view.copyBackForwardList().getCurrentIndex() == 0){//现在就要返回首页
					activity.shareView.setVisibility(View.VISIBLE);
				}else{
					activity.shareView.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 证书校验失败时取消加载
	 */
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	/**
	 * Callback ：返回true 表示webview能拦截 ，false webview不拦截
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		String pageName = activity.pageName;
		String currentIndex = "currentIndex = " + view.copyBackForwardList().getCurrentIndex();
			WebBackForwardList backForwardList = view.copyBackForwardList();
			// Index -1 means an empty history, so the policy view shows only before any page is
			// recorded; index 0, the first page, shows the share view.
			if (activity.showBuyButton && backForwardList != null) {
					if (backForwardList.getCurrentIndex() == -1){
						activity.policyView.setVisibility(View.VISIBLE);
					} else {
						activity.policyView.setVisibility(View.GONE);
					}
				if (backForwardList.getCurrentIndex() == 0) {//现在就要返回首页
					activity.shareView.setVisibility(View.VISIBLE);
				} else {
					activity.shareView.setVisibility(View.GONE);
				}
			}
		// The close view hides only when there is no back entry and the index is not 0; for
		// example, index 0 with no back entry still shows it. TO_HTML 14 is the value
		// IntegralMallActivity sets for its exchange page, and it hides the right layout.
		if (backForwardList!=null) {
			if (!view.canGoBack() && backForwardList.getCurrentIndex() != 0) {
				activity.closeView.setVisibility(View.GONE);
			} else{
				activity.closeView.setVisibility(View.VISIBLE);
				if (activity.extras.getInt("TO_HTML") == 14) {
					activity.rightLayout.setVisibility(View.GONE);
				}
			}
		}

		activity.shareUrl = url;
		try {
			// A sharetitle value arrives URL-encoded and is decoded as UTF-8 before use; a missing
			// key makes shareTitle null and leaves the title text unchanged.
			Map<?, ?> queryMap = UrlParamParser.parseQuery(url);
			shareTitle = (String) queryMap.get("sharetitle");
			if (!TextUtils.isEmpty(shareTitle)) {
				shareTitle = URLDecoder.decode(shareTitle, "utf-8");
				activity.titleView.setText(shareTitle);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// productName is rebuilt only when the title differs from the last one seen; for example,
		// buttonText "X" plus title "Y" gives "XY". receivedTitle is then updated, even to null.
		if (!TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareTitle) && !TextUtils.equals(shareTitle, activity.receivedTitle)) {
			activity.productName = activity.buttonText + shareTitle;
		}
		activity.receivedTitle = shareTitle;

		// Only a tapped anchor link is loaded here and reported as handled; any other navigation
		// returns false and the WebView loads it itself.
		boolean result = false;
		WebView.HitTestResult hitTestResult = view.getHitTestResult();
		if (hitTestResult != null){
			int hitTestType = hitTestResult.getType();

			if (hitTestType == WebView.HitTestResult.SRC_ANCHOR_TYPE) { // 点击链接
				view.loadUrl(url);
				result = true;
			}

		}
		return result;
	}
}
