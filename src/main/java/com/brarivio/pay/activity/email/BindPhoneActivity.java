/*
 * Screen for binding a phone number, with a send-code button and a next button. onClick validates
 * the phone and calls requestSmsCode with a SendCodeCallback. On success that callback starts the
 * CodeCountDownTimer, which keeps the send button locked until it ends. The next button runs
 * SubmitCallback, which calls bindPhone and, through BindCallback, ends in goToMain. The widgets
 * and the phone and code fields are package-private so these helper classes can read and change
 * them.
 */
package com.brarivio.pay.activity.email;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.view.UnClickedLittleButton;

public class BindPhoneActivity extends BaseActivity implements
		View.OnClickListener {
	Button sendCodeButton;
	CodeCountDownTimer timer;
	EditText phoneInput, codeInput;
	/**
	 * Refilled from the input fields on each send or submit, not kept in step with typing.
	 */
	String phone, code;

	/**
	 * Adds the COMTO and Gesture values to the shared extras before opening MainActivity with
	 * them.
	 */
	protected final void goToMain() {
		extras.putString("COMTO", "2");
		extras.putString("Gesture", "2");
		openPageWithData(MainActivity.class, extras, true);
	}

	@Override
	public void onClick(View button) {
		switch (button.getId()) {
		case R.id.btn_code:
			phone = phoneInput.getText().toString();
			code = codeInput.getText().toString();
			boolean isTel;
			// An empty phone only shows an error toast and clears the field; no request is sent.
			if (!"".equals(phone) && phone != null) {
				isTel = true;
			} else {
				isTel = false;
				showToastResId(R.string.ERROR_MOB_NULL1);
				phoneInput.setText("");
			}
			if (isTel && !"".equals(phone) && phone != null) {
				showLoading();
				// Requests the code with bizType "19", the same business type SubmitCallback
				// passes to bindPhone.
				ApiClient.getInstance().requestSmsCode(bizType, phone,
						new SendCodeCallback(this, this));
			} else if (isTel) {
				showToastResId(R.string.login_input_right_tel);
				phoneInput.setText("");
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_phone);
		ActivityStack.activities.add(this);
		// Length comes from Config.sessionTimeout with one-second ticks; the timer is only started
		// by SendCodeCallback after a successful request.
		timer = new CodeCountDownTimer(this, Config.sessionTimeout);
		setTitleResId(R.string.BIND_MOBILE);
		setLeftBackButton();

		phoneInput = (EditText) findViewById(R.id.register_tel);
		codeInput = (EditText) findViewById(R.id.edt_code);
		sendCodeButton = (Button) findViewById(R.id.btn_code);
		nextButton = (UnClickedLittleButton) findViewById(R.id.next);
		nextButton.setCallback(new SubmitCallback(this));
		nextButton.setOnClickListener(nextButton.getOnClickListener());
		sendCodeButton.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back hands result code 201 to the caller and finishes; other keys return false, so
			// they are not consumed here.
			setResult(201);
			finish();
			return true;
		}
		return false;
	}

	private final String bizType = "19";
	private UnClickedLittleButton nextButton;
}
