/*
 * Click handler that calls openProtocolPage on MainActivity with its bind, pay and auth statuses,
 * HtmlProtocolBtnActivity as the target, and the string "TO_HTML".
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.activity.html.HtmlProtocolBtnActivity;

final class MainHtmlClickListener implements View.OnClickListener {
	final MainActivity owner;

	MainHtmlClickListener(MainActivity activity) {
		owner = activity;
	}

	public final void onClick(View view) {
		owner.openProtocolPage(owner.bindStatus, owner.payStatus, HtmlProtocolBtnActivity.class, "TO_HTML", owner.authStatus);
	}
}
