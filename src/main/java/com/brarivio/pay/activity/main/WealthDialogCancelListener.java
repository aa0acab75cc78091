/*
 * Click listener set on the guide dialog's root view in WealthActivity.onCreate; a tap on that
 * view cancels the dialog it was built with.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.view.dialog.GuideDialog;

final class WealthDialogCancelListener implements View.OnClickListener {
	final WealthActivity owner;
	private final GuideDialog dialog;

	WealthDialogCancelListener(WealthActivity activity, GuideDialog guideDialog) {
		owner = activity;
		dialog = guideDialog;
	}

	public final void onClick(View view) {
		dialog.cancel();
	}
}
