/*
 * Verifies an SMS code for one of two password-recovery flows, chosen by the FLAG_FINDPWD extra: 0
 * for the login password and 1 for the pay password. On creation it shows the last four digits of
 * the phone number, may request a code at once and prepares a countdown timer on the code button.
 * The static helpers take the activity as a parameter; they start the countdown after a code is
 * sent and open FindPwdCheckWayActivity. Results 12 or 201 from that page close this activity too.
 */
package com.brarivio.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivio.pay.activity.pwd.FindPwdCheckWayActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.SmsCodeButtonTimer;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.view.SmsCodeButton;
import com.brarivio.pay.view.UnClickedLittleButton;

public class SmsCodeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set in onCreate to "2" for flag 0 or "14" for flag 1. Any other flag leaves it null, and it
	 * is passed as is to both requests.
	 */
	private String smsType;
	private EditText codeEditText;
	SmsCodeButton codeButton;
	UnClickedLittleButton commitButton;

	/**
	 * 手机号
	 */
	private String phoneNumber;
	SmsCodeButtonTimer countDownTimer;

	/**
	 * Run once from onCreate in the pay-password flow, after the timer for that flow has been
	 * created.
	 */
	Runnable refreshRunnable=new CountdownTask(SmsCodeActivity.this);

	private void requestSmsCode() {
		showLoading();
		// The request uses the full number from USER_MB, not the shortened phoneNumber field.
		ApiClient.getInstance().requestSmsCode(smsType, extras.getString("USER_MB"), new SmsCodeCallback(
				SmsCodeActivity.this,this));
	}

	/**
	 * 验证码发送成功后提示并开始倒计时
	 */
	static void onSmsCodeSent(SmsCodeActivity activity) {
		activity.showToast(activity.getResources().getString(R.string.SMS_TOS));
		// Flag 0 starts the timer built in onCreate. Flag 1 builds a new timer from the current
		// Config.requestTimeout before starting it, so the countdown begins from that value.
		switch (activity.extras.getInt("FLAG_FINDPWD")) {
			case 0:
				activity.countDownTimer.start();
				break;
			case 1:
				activity.countDownTimer = ViewUtils.createButtonTimer(activity.codeButton, Config.requestTimeout);
				activity.countDownTimer.start();
				break;
			default:
				break;
		}
	}

	static void toFindPwdCheckWay(SmsCodeActivity activity) {
		// Request code 200. The page's answer comes back through onActivityResult.
		activity.openPageForResult(FindPwdCheckWayActivity.class, null, activity.extras, 200);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 12 in the login flow is passed up with its data. In the pay flow this page just
		// closes without setting a result.
		if (resultCode == 12) {
			if (extras.getInt("FLAG_FINDPWD") == 0) {
				setResult(12, data);
				finish();
			} else {
				finish();
			}
		} else if (resultCode == 201) {
			// Result 201 is forwarded unchanged with its data.
			setResult(resultCode, data);
			finish();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_code:
			requestSmsCode();
			break;

		case R.id.btn_commit:
			String codeValue = codeEditText.getText().toString();
			// An empty code shows a toast and sends no request.
			if (StringUtils2.isEmpty(codeValue)) {
				showToastResId(R.string.ERROR_SMS_CODE_NULL);
				break;
			}
            showLoading();
			ApiClient.getInstance().checkSmsCode(smsType, extras.getString("USER_MB"), codeValue, new SmsVerifyCallback(
					SmsCodeActivity.this,this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_sms_code);
		ActivityStack.activities.add(this);
		setLeftBackButton();
		switch (extras.getInt("FLAG_FINDPWD")) {
			case 0:
				setTitleResId(R.string.FIND_LOGIN_PWD);
				smsType = "2";
				break;
			case 1:
				setTitleResId(R.string.FIND_PAY_PWD);
				smsType = "14";
				break;
		}
		TextView tv_description = (TextView) findViewById(R.id.tv_description);
		codeEditText = (EditText) findViewById(R.id.edt_code);
		codeButton = (SmsCodeButton) findViewById(R.id.btn_code);
		codeButton.setOnClickListener(this);
		// Touch handling comes from the button's own listener.
		codeButton.setOnTouchListener(codeButton.getmOnTouchListener());


		commitButton = (UnClickedLittleButton) findViewById(R.id.btn_commit);
		ResendClickHandler resendHandler = new ResendClickHandler(this);
		commitButton.setCallback(resendHandler);
		// Commit clicks go through the button's own listener, with ResendClickHandler set as its
		// callback.
		commitButton.setOnClickListener(commitButton.getOnClickListener());

		phoneNumber = extras.getString("USER_MB");
		if (StringUtils2.isNotBlank(extras.getString("USER_MB"))) {
			// Keeps the last four characters, so "13800138000" becomes "8000". A non-blank value
			// shorter than four characters makes substring throw.
			phoneNumber = phoneNumber.substring(phoneNumber.length()-4);
		}

		tv_description.setText(getString(R.string.TV_SMS_LABEL1) + phoneNumber + getString(R.string.TV_SMS_LABEL2));

		// Flag 0 always sends a code on open. For flag 1, a non-positive requestTimeout is first
		// reset to sessionTimeout, and a code is sent only when the two are equal. For example,
		// with sessionTimeout 60 and requestTimeout 25, no request is made and the timer resumes
		// from 25.
		switch (extras.getInt("FLAG_FINDPWD")) {
			case 0:
				requestSmsCode();
				countDownTimer = ViewUtils.createButtonTimer(codeButton);
				break;
			case 1:
				if (Config.requestTimeout <= 0) {
					Config.requestTimeout= Config.sessionTimeout;
				}
				if (Config.requestTimeout==Config.sessionTimeout) {
					requestSmsCode();
				}
				countDownTimer=ViewUtils.createButtonTimer(codeButton, Config.requestTimeout);
				refreshRunnable.run();
				break;
		}
	}
}
