/*
 * Click handler that finishes the given activity; setLeftBackButton attaches it to the title back
 * button.
 */
package com.brarivio.pay.base;

import android.view.View;

/**
 * 结束当前页面
 * 
 */
public final class FinishClickListener implements View.OnClickListener {
	final BaseActivity activity;

	public FinishClickListener(BaseActivity outer) {
		activity = outer;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();

	}
}
