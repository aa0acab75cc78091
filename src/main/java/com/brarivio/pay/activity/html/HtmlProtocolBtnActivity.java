package com.brarivio.pay.activity.html;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.acctinsurance.MyPolicyActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.entity.ActivityStack;

import java.util.Timer;

/**
 * 带分享、保单、关闭按钮的网页。TO_HTML 9 保险，11 理财推荐，13 机票，14 积分兑换。
 * HtmlWebViewClient drives the buttons and the 40 s load check; a stalled load arrives here as
 * message 1.
 */
public class HtmlProtocolBtnActivity extends BaseActivity implements View.OnClickListener {
	WebView webView;
	Timer timer = new Timer();
	View shareView, policyView, closeView, rightLayout;
	TextView titleView;
	/** 保险页显示分享和保单按钮 */
	boolean showBuyButton;
	String shareUrl, productName, buttonText = "", receivedTitle;

	final Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				dismissLoading();
				showToastResId(R.string.network_not_work);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_html);
		ActivityStack.activities.add(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		closeView = findViewById(R.id.btn_left);
		shareView = findViewById(R.id.btn_right);
		policyView = findViewById(R.id.btn_right2);
		rightLayout = findViewById(R.id.layout_right);
		closeView.setVisibility(View.VISIBLE);
		closeView.setOnClickListener(this);
		shareView.setOnClickListener(this);
		policyView.setOnClickListener(this);

		String url;
		switch (extras.getInt("TO_HTML")) {
		case 11:
			url = Config.getFinancialRecommendationURL();
			break;
		case 13:
			url = Config.getAirTicketUrl();
			break;
		case 14:
			url = Config.getIntegralMallUrl();
			break;
		default:
			showBuyButton = true;
			url = Config.getInsuranceURL(1);
			break;
		}
		shareView.setVisibility(showBuyButton ? View.VISIBLE : View.GONE);
		policyView.setVisibility(showBuyButton ? View.VISIBLE : View.GONE);

		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(false);
		webSettings.setDomStorageEnabled(true);
		webView.setWebViewClient(new HtmlWebViewClient(this, (byte) 0));
		shareUrl = url;
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		if (v == closeView) {
			finish();
		} else if (v == policyView) {
			openPageWithData(MyPolicyActivity.class, extras, false);
		} else if (v == shareView) {
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, (productName == null ? "" : productName + " ") + shareUrl);
			startActivity(Intent.createChooser(send, getString(R.string.html_share)));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
