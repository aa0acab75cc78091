/*
 * Builds a password-entry dialog entirely in its constructor: it inflates the layout, looks up the
 * title, message, password field and both buttons, sets up the password field through
 * PassGuardHelper, and sizes and positions the window. Callers then fill in text and attach click
 * listeners through the setters, and read the entered password from getPasswordEdit().
 */
package com.brarivio.pay.sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.StyleIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.secure.PassGuardHelper;

/**
 * 身份验证密码输入框
 */
public final class AuthPwdDialog extends Dialog {

	private Context context;
	private UnClickedLittleButton okButton;
	private Button cancelButton;
	private TextView titleView;
	private TextView msgView;
	private PassGuardEdit passwordEdit;
	
	public AuthPwdDialog(Context context) {
		this(context, StyleIds.LoadingProgressDialog);
	}

	private AuthPwdDialog(Context context, int theme) {
		super(context, theme);
		this.context=context;
		
		View view = LayoutInflater.from(context).inflate(LayoutIds.bfb_dialog_auth_pwd,null);
		this.titleView = (TextView) view.findViewById(ViewIds.tv_title);
		this.msgView = (TextView) view.findViewById(ViewIds.tv_msg);
		this.okButton = (UnClickedLittleButton) view.findViewById(ViewIds.btn_ok);
		this.cancelButton = (Button) view.findViewById(ViewIds.btn_cancel);
		this.passwordEdit = (PassGuardEdit) view.findViewById(ViewIds.pay_password);
		// The password field is set up only when the layout contains it.
		if (passwordEdit != null) {
			PassGuardHelper.init(this.passwordEdit, false);
		}
		
		this.setContentView(view);

		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams wAttrs = dialogWindow.getAttributes();
		Display d = dialogWindow.getWindowManager().getDefaultDisplay();
		// 令gravity。令dialog在水平居中
		wAttrs.width = (int) (d.getWidth() * 0.8);
		// The dialog is 80% of the display width, so a 1080 px wide display gives 864 px.
		wAttrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wAttrs.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // With TOP gravity, y is an offset from the top edge; a 1920 px tall display places the
        // dialog 480 px down.
        wAttrs.y = d.getHeight()/4;
		dialogWindow.setAttributes(wAttrs);
		
	}

	/**
	 * Left empty because the content view is already set in the constructor.
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
	}

	public final void setTitle(String title) {
		if (this.titleView != null) {
			this.titleView.setText(title);
		}
	}
	
	public final void setMsg(String msg) {
		this.msgView.setText(msg);
	}

	public final PassGuardEdit getPasswordEdit() {
		return this.passwordEdit;
	}

	public final void setOkClickListener(View.OnClickListener okOnClick) {
		this.okButton.setOnClickListener(okOnClick);
	}

	/**
	 * Also resets the cancel button's label to the cancel string resource.
	 */
	public final void setCancelClickListener(View.OnClickListener cancelOnClick) {
		this.cancelButton.setText(this.context.getString(ResourceIds.cancel));
		this.cancelButton.setOnClickListener(cancelOnClick);
	}
}
