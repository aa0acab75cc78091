/*
 * This is the cancel button of the password popup. If the popup is still showing, it clears the
 * PassGuardEdit input and then dismisses the popup. If the popup is already closed, it does
 * nothing.
 */
package com.brarivio.pay.sdk.activity.association;

import android.view.View;
import android.widget.PopupWindow;

import cn.passguard.PassGuardEdit;

final class CancelClickListener implements View.OnClickListener {

	final AccountAssociationActivity activity;

	private final PopupWindow popup;

	private final PassGuardEdit passwordEdit;

	CancelClickListener(AccountAssociationActivity activity, PopupWindow popup, PassGuardEdit passwordEdit) {
		this.activity = activity;
		this.popup = popup;
		this.passwordEdit = passwordEdit;
	}

	@Override
	public final void onClick(View v) {
		if (this.popup.isShowing()) {
			this.passwordEdit.clear();
			this.popup.dismiss();
		}
	}
}
