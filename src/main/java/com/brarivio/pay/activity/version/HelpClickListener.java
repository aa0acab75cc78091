/*
 * Opens HtmlProtocolActivity with the extra "TO_HTML" set to Integer 0. The final false is passed
 * to openPageWithExtras as given.
 */
package com.brarivio.pay.activity.version;

import android.view.View;

import com.brarivio.pay.activity.html.HtmlProtocolActivity;

final class HelpClickListener implements View.OnClickListener {

	final AboutUsActivity activity;

	HelpClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openPageWithExtras(HtmlProtocolActivity.class,
				"TO_HTML", Integer.valueOf(0), false);
	}

}
