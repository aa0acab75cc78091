package com.brarivio.pay.activity.transfer;

import android.view.View;

import com.brarivio.pay.base.BaseActivity;

/**
 * Opens the given screen with the activity's extras under the given request code.
 */
final class OpenPageClickListener implements View.OnClickListener {

	final BaseActivity activity;
	private final Class<?> page;
	private final int requestCode;

	OpenPageClickListener(BaseActivity activity, Class<?> page, int requestCode) {
		this.activity = activity;
		this.page = page;
		this.requestCode = requestCode;
	}

	@Override
	public final void onClick(View v) {
		activity.openPageForResult(page, null, activity.extras, requestCode);
	}
}
