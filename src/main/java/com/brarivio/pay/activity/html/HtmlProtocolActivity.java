/*
 * Shows a protocol or help page in a WebView, chosen by the TO_HTML int in the launch extras.
 * onCreate sets the title for that type and configures JavaScript, zoom, wide viewport, app cache
 * and DOM and database storage. It then loads either the TOOUTWEBVIEW extra, when that is a
 * network URL, or the Config.getProlHelp page for the type. Back moves through page history before
 * leaving the screen.
 */
package com.brarivio.pay.activity.html;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.entity.ActivityStack;

public class HtmlProtocolActivity extends BaseActivity {
	WebView webView;

	private class AppCacheChromeClient extends WebChromeClient {

		@Override
		public void onReachedMaxAppCacheSize(long spaceNeeded, long quota,
				WebStorage.QuotaUpdater quotaUpdater) {
			// Twice the needed space is granted whatever the old quota, e.g. 2 MB needed yields a
			// 4 MB quota.
			quotaUpdater.updateQuota(spaceNeeded * 2);
		}

	}

	// 按 TO_HTML 类型加载配置中的协议地址
	static void loadProtocolPage(HtmlProtocolActivity activity, WebView view) {
		// Maps each type to a fixed Config URL; 7, 15 and any other value fall to the help page.
		switch (activity.extras.getInt("TO_HTML")) {
		case 0:
			view.loadUrl(Config.helpProtocolUrl);
			break;
		case 1:
			view.loadUrl(Config.quickProtocolUrl);
			break;
		case 2:
			view.loadUrl(Config.registerProtocolUrl);
			break;
		case 3:
			view.loadUrl(Config.repayProtocolUrl);
			break;
		case 4:
			view.loadUrl(Config.balanceHelpProtocolUrl);
			break;
		case 5:
			view.loadUrl(Config.balanceBusinessProtocolUrl);
			break;
		case 6:
			view.loadUrl(Config.balanceUserProtocolUrl);
			break;
		case 8:
			activity.webView.loadUrl(Config.acctInsuranceProtocolUrl);
			break;
		default:
			view.loadUrl(Config.helpProtocolUrl);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_html);
		ActivityStack.activities.add(this);
		setLeftBackButton();

		// Titles exist for types 0 to 8 and 15; any other value gets the help title.
		switch (extras.getInt("TO_HTML")) {
		case 0:
			setTitleResId(R.string.TV_PROTOCOL_HELP);
			break;
		case 1:
			setTitleResId(R.string.TV_PROTOCOL_QUICK);
			break;
		case 2:
			setTitleResId(R.string.TV_PROTOCOL_SERVICE);
			break;
		case 3:
			setTitleResId(R.string.TV_PROTOCOL_REPAY);
			break;
		case 4:
			setTitleResId(R.string.TV_PROTOCOL_BALANCE_HELP);
			break;
		case 5:
			setTitleResId(R.string.TV_PROTOCOL_BALANCE_SEVICE);
			break;
		case 6:
			setTitleResId(R.string.TV_PROTOCOL_BALANCE_USER);
			break;
		case 7:
			setTitleResId(R.string.COMMON_QUESTION_TITLE);
			break;
		case 8:
			setTitleResId(R.string.INSURANCE_PROTOCOL_TITLE);
			break;
		case 15:
			setTitleResId(R.string.RECHARGE_QUATO_TITLE);
			break;
		default:
			setTitleResId(R.string.TV_PROTOCOL_HELP);
			break;
		}

		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setEnableSmoothTransition(true);

		// The cache goes in an app-private directory named netCache, capped at 5 * 1024 * 1024 =
		// 5242880 bytes.
		String appCacheDir = this.getDir("netCache", Context.MODE_PRIVATE)
				.getAbsolutePath();
		webSettings.setAppCacheEnabled(true);
		webSettings.setAppCachePath(appCacheDir);
		webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
		// LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it is stale, so a changed page
		// may not show until the cache is cleared.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setTextSize(WebSettings.TextSize.LARGEST);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE)
				.getPath());
		webView.setWebViewClient(new WebPageClient(this));

		String url = extras.getString("TOOUTWEBVIEW");
		// An outside URL is used only when it is non-empty and http or https; anything else falls
		// through to the type switch.
		if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
			// 外部传入的地址
			webView.loadUrl(url);
		} else {
			// 按类型加载协议页面
			switch (extras.getInt("TO_HTML")) {
			// Each type goes straight to getProlHelp with first argument 1; unknown types use 0,
			// the help page.
			case 0:
				webView.loadUrl(Config.getProlHelp(1, 0));
				break;
			case 1:
				webView.loadUrl(Config.getProlHelp(1, 1));
				break;
			case 2:
				webView.loadUrl(Config.getProlHelp(1, 2));
				break;
			case 3:
				webView.loadUrl(Config.getProlHelp(1, 3));
				break;
			case 4:
				webView.loadUrl(Config.getProlHelp(1, 4));
				break;
			case 5:
				webView.loadUrl(Config.getProlHelp(1, 5));
				break;
			case 6:
				webView.loadUrl(Config.getProlHelp(1, 6));
				break;
			case 7:
				webView.loadUrl(Config.getProlHelp(1, 7));
				break;
			case 8:
				webView.loadUrl(Config.getProlHelp(1, 8));
				break;
			case 15:
				webView.loadUrl(Config.getProlHelp(1, 15));
				break;
			default:
				webView.loadUrl(Config.getProlHelp(1, 0));
				break;
			}
		}
		// Set after loadUrl has been called; this client only handles the cache quota callback.
		webView.setWebChromeClient(new AppCacheChromeClient());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// While there is history, back steps within the page; on the first page the key goes
			// to BaseActivity's handling.
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
