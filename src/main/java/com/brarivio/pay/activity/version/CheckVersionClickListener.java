/*
 * Passes clicks on the version row to AboutUsActivity.checkVersion, which shows loading and starts
 * the update query.
 */
package com.brarivio.pay.activity.version;

import android.view.View;

final class CheckVersionClickListener implements View.OnClickListener {

	final AboutUsActivity activity;

	CheckVersionClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.checkVersion();
	}

}
