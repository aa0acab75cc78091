/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the stored activity is
 * never used.
 */
package com.brarivio.pay.base;

import android.content.DialogInterface;

/**
 * 关闭信息对话框
 * 
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;

	public DismissDialogListener(BaseActivity outer) {
		activity = outer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
