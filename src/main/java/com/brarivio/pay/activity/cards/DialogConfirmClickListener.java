/*
 * OK handler for the success prompt from AuthBindCardActivity.onBindSucceed; it dismisses the
 * prompt and then finishes with result 201, matching the other success paths.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;

import com.brarivio.pay.view.dialog.PromptDialog;

final class DialogConfirmClickListener implements View.OnClickListener {

	final AuthBindCardActivity activity;
	private final PromptDialog dialog;

	DialogConfirmClickListener(AuthBindCardActivity activity, PromptDialog promptdialog) {
		this.activity = activity;
		dialog = promptdialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		activity.setResult(201, null);
		activity.finish();
	}
}
