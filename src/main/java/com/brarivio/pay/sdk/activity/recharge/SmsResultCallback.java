/*
 * Handles the pay password check. On success it builds the SMS code popup, shows it full screen
 * and wires its three buttons to the send-code, cancel and confirm listeners; on error it shows a
 * confirm dialog that clears the password. A new popup is built on every success and replaces
 * activity.popupWindow, which CancelClickListener and SmsCallback later read.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.http.callback.HttpCallback;
import com.brarivio.pay.sdk.util.StringUtil;
import com.brarivio.pay.sdk.view.ClickCallback;
import com.brarivio.pay.sdk.view.UnClickedLittleButton;

final class SmsResultCallback extends HttpCallback {
	final RechargeInputMoneyActivity activity;

	SmsResultCallback(RechargeInputMoneyActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object obj) {
		// 添加输入短信验证码弹出框
		activity.popupView = activity.getLayoutInflater().inflate(
				LayoutIds.bfbpay_popwindow_receive_smscode, null);
		TextView tvTitle = (TextView) activity.popupView.findViewById(ViewIds.tv_pop_title);// 主标题
		EditText smsEdit = (EditText) activity.popupView.findViewById(ViewIds.edt_smscode);// 验证码输入框
		activity.sendCodeButton = (Button) activity.popupView.findViewById(ViewIds.btn_code); // 获取短信按钮
		activity.smsCodeView = (View) activity.popupView.findViewById(ViewIds.view);

		// The title joins the prompt text, the masked phone and the SMS suffix in that order.
		tvTitle.setText(activity.getString(ResourceIds.PLEASE_INPUT)
				+ StringUtil.maskPhone(activity.phone)
				+ activity.getString(ResourceIds.GET_SMSCODE));

		UnClickedLittleButton btnOk = (UnClickedLittleButton) activity.popupView.findViewById(ViewIds.btn_ok);// 确定按钮
		Button btnClose = (Button) activity.popupView.findViewById(ViewIds.btn_cancel);// 取消按钮

		// The last argument makes the popup focusable so the code field can take keyboard input.
		activity.popupWindow = new PopupWindow(activity.popupView,
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, true);
		activity.popupWindow.showAtLocation(activity.popupView,
				Gravity.CENTER, 0, 0);
		activity.popupShowing = true;

		// The listener gets the edit field itself, so it reads whatever is typed at the moment OK
		// is pressed.
		ClickCallback clickCallback = new PopupConfirmListener(activity,
				smsEdit);

		activity.sendCodeButton
				.setOnClickListener(new SmsRequestClickListener(activity));
		btnClose.setOnClickListener(new CancelClickListener(activity));
		btnOk.setCallback(clickCallback);
		btnOk.setOnClickListener(btnOk.getOnClickListener());
	}

	@Override
	public final void onError(String errorCode, String errorMessage) {
		activity.showConfirmDialog(errorMessage, new SmsDismissListener(this));
	}
}
