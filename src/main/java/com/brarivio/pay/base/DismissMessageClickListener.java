/*
 * Dismisses the activity's shared message dialog on click, so messageDialog must exist by then.
 */
package com.brarivio.pay.base;

import android.view.View;

/**
 * 关闭信息对话框
 * 
 */

final class DismissMessageClickListener implements View.OnClickListener {
	final BaseActivity activity;

	DismissMessageClickListener(BaseActivity outer) {
		activity = outer;
	}

	@Override
	public final void onClick(View v) {
		activity.messageDialog.dismiss();

	}
}
