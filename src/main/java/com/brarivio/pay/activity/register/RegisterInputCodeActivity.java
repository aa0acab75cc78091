/*
 * Second register step, where the user enters the SMS code sent to the number passed in extras as
 * USRID. On create it shows the number's last four digits in a hint, starts the resend button's
 * countdown and makes the button unclickable. Commit stores the code in extras as MSG_PSW and
 * checks it with checkSmsCode, and the resend button asks for a new code. Result code 12 from the
 * next page is passed back up, and this screen then finishes.
 */
package com.brarivio.pay.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.SmsCodeButtonTimer;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.view.SmsCodeButton;

public class RegisterInputCodeActivity extends BaseActivity implements View.OnClickListener {

	private EditText codeInput;
	private TextView hintText;
	private Button commitButton;
	private String phoneTail;
	private String phoneNumber;
	private SmsCodeButtonTimer countDownTimer;
	SmsCodeButton codeButton;

	/* 逻辑重试发送短信 */
	protected final void resendSmsCode() {
		// Restarts the countdown and locks the button, as onCreate does for the first code.
		countDownTimer.start();
		codeButton.setClickable(false);
		showToast(getResources().getString(R.string.SMS_TOS));
	}
	/* 进入下下个页面 */
	protected final void openSetLoginPwd() {
		// Passes the same extras, including USRID and MSG_PSW, with request code 16, the code the
		// phone screen uses to open this page.
		openPageForResult(RegisterSetLoginPwdActivity.class, null, extras, 16);
	}


	@Override
	protected void onActivityResult(final int i, final int j, final Intent intent) {
		super.onActivityResult(i, j, intent);
		// Result 12 is forwarded with its intent, so each register screen in the chain closes in
		// turn.
		if (j == 12) {
			setResult(12, intent);
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_code:
			showLoading();
			ApiClient.getInstance();
			// A resend uses requestSmsCode type "1" with the USRID number, the same call the phone
			// screen makes.
			ApiClient.requestSmsCode("1", phoneNumber, new InputCodeRequestCallback(this,this));
			break;
		case R.id.commit:
			String s = codeInput.getText().toString();
			if (s == null || "".equals(s))
				showToastResId(R.string.ERROR_SMS_CODE_NULL);
			else {
				showLoading();
				// The code goes into extras before the check, so openSetLoginPwd later hands it to
				// the next page in the same bundle.
				extras.putString("MSG_PSW", s);
				ApiClient.getInstance();
				ApiClient.checkSmsCode("1", phoneNumber, s,
						new InputCodeCountdownCallback(this,this));
			}
			break;
			default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_register_phone_code);
		ActivityStack.activities.add(this);
		// Without extras a new empty bundle is used and phoneNumber stays null.
		extras = intent.getExtras();
		if (extras == null) {
			extras = new Bundle();
		} else {
			phoneNumber = extras.getString("USRID");
			// Takes characters 7 to 10, so the number must be at least 11 characters long. For
			// 12345678901 the tail is "8901".
			phoneTail = phoneNumber.substring(7, 11);
			countDownTimer = new SmsCodeButtonTimer(Config.sessionTimeout);
		}
		setTitleResId(R.string.register);
		setLeftBackButton();
		commitButton = (Button) findViewById(R.id.commit);
		hintText = (TextView) findViewById(R.id.textView2);
		codeInput = (EditText) findViewById(R.id.edt_code);
		codeButton = (SmsCodeButton) findViewById(R.id.btn_code);
		// The timer bound to codeButton replaces any timer made above, and it is the one that
		// start and resendSmsCode use.
		countDownTimer = ViewUtils.createButtonTimer(codeButton);
		hintText.setText((new StringBuilder()).append(getString(R.string.TV_SMS_LABEL1))
				.append(phoneTail).append(getString(R.string.TV_SMS_LABEL2)).toString());
		countDownTimer.start();
		codeButton.setClickable(false);
		commitButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);
		
	}

}
