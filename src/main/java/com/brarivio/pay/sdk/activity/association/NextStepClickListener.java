/*
 * Opens the password step once an account has been chosen. It inflates the pay-password layout,
 * hides its message line and labels the two buttons. It shows the layout in a popup and wires the
 * buttons: cancel goes to CancelClickListener, and confirm goes to PasswordConfirmListener, which
 * starts the key exchange. Both listeners receive the same PassGuardEdit, and cancel also receives
 * the popup. With no account selected, only a toast asking for a choice is shown.
 */
package com.brarivio.pay.sdk.activity.association;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.secure.PassGuardHelper;
import com.brarivio.pay.sdk.view.UnClickedLittleButton;

final class NextStepClickListener implements View.OnClickListener {

	final AccountAssociationActivity activity;

	NextStepClickListener(AccountAssociationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v){
		if (this.activity.selectedAccount != null) { // 账户已选择
			View view = this.activity.getLayoutInflater().inflate(
					LayoutIds.bfbpay_pay_pass_dialog, null);
			TextView textView = (TextView) view
					.findViewById(ViewIds.tv_msg);
			// The message line of this shared layout is not needed here because the dialog only
			// collects the password.
			textView.setVisibility(View.GONE);
			Button cancelButton = (Button) view
					.findViewById(ViewIds.btn_cancel);
			cancelButton.setText("取消");
			UnClickedLittleButton confirmButton = (UnClickedLittleButton) view
					.findViewById(ViewIds.btn_ok);
			confirmButton.setText("确定");
			PassGuardEdit passwordEdit = (PassGuardEdit) view
					.findViewById(ViewIds.pay_password);
			PassGuardHelper.init(passwordEdit, false);
			// The values -1, -1 are MATCH_PARENT for width and height, so the popup covers the
			// screen. It is focusable, so the password field can receive key input.
			PopupWindow popup = new PopupWindow(view, -1, -1, true);
			popup.showAtLocation(view, Gravity.CENTER, 0, 0);
			cancelButton.setOnClickListener(new CancelClickListener(
					this.activity, popup, passwordEdit));
			confirmButton.setCallback(new PasswordConfirmListener(
					this.activity, passwordEdit));
			confirmButton
					.setOnClickListener(confirmButton.getOnClickListener());
		}else {
			Toast.makeText(this.activity, "请选择一个账户进行关联操作", Toast.LENGTH_SHORT).show();
		}
	}

}
