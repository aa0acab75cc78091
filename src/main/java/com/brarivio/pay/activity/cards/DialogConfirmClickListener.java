package com.brarivio.pay.activity.cards;

import android.view.View;

import com.brarivio.pay.view.dialog.PromptDialog;

final class DialogConfirmClickListener implements View.OnClickListener {

	final AuthBindCardActivity activity;
	private final PromptDialog dialog;

	DialogConfirmClickListener(AuthBindCardActivity authbindcardactivity2, PromptDialog promptdialog) {
		activity = authbindcardactivity2;
		dialog = promptdialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		activity.setResult(201, null);
		activity.finish();
	}
}
