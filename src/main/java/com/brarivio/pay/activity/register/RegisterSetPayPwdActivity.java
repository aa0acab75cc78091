/*
 * Collects the payment password, typed twice, and continues to the security-question page. The
 * launch extras supply the plain login password, and the application object supplies the encryptor
 * set by RegisterSetLoginPwdActivity. On success the encrypted pay password is added as PAY_PSWD.
 * Result 12 passed up by later pages finishes this page too.
 */
package com.brarivio.pay.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.encrypt.PasswordEncryptor;
import com.brarivio.pay.entity.ActivityStack;

public class RegisterSetPayPwdActivity extends BaseActivity implements
		View.OnClickListener {

	private Button finishBtn;

	private PassGuardEdit payPwdEdit;

	private PassGuardEdit confirmPayPwdEdit;

	private String msgPsw;

	private String loginPwd;

	private String userId;

	private Bundle launchExtras = new Bundle();

	private String loginPwdMw;

	/**
	 * Taken from the application in onCreate; it stays null when the launch had no extras.
	 */
	private PasswordEncryptor encryptor;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent resultIntent) {

		super.onActivityResult(requestCode, resultCode, resultIntent);

		if (resultCode == 12) {
			setResult(12, resultIntent);
			finish();
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.finish:

			// Same checks as the login page plus one more: a pay password equal to the plain login
			// password is rejected and both fields are cleared.
			int pwLength = payPwdEdit.getOutput3();
			if (pwLength == 0) {
				showToastResId(R.string.ERROR_NEW_PASS_NULL);
				payPwdEdit.clear();
			} else if (confirmPayPwdEdit.getOutput3() == 0) {
				showToastResId(R.string.ERROR_CONFIRM_NEW_PASS_NULL);
				confirmPayPwdEdit.clear();
			} else if (pwLength < 8 || pwLength > 16) {
				showToastResId(R.string.ERROR_NEW_PASS_LENGTH);
				payPwdEdit.clear();
			} else if (loginPwdMw.equals(payPwdEdit.getOutput2())) {
				showToastResId(R.string.ERROR_PWD_PAY_LOGIN_MATCH);
				payPwdEdit.clear();
				confirmPayPwdEdit.clear();
			} else if (!payPwdEdit.checkMatch()) {
				showToastResId(R.string.ERROR_PWD_ILLEGAL);
				payPwdEdit.clear();
				confirmPayPwdEdit.clear();
			} else if (!payPwdEdit.getOutput2().equals(
					confirmPayPwdEdit.getOutput2())) {
				showToastResId(R.string.ERROR_PASS_MATCH);
				payPwdEdit.clear();
				confirmPayPwdEdit.clear();
			} else {
				// Encrypted with the login page's encryptor, then extras go to the question page
				// with request code 16.
				String payPwd = encryptor.getEncryptedOutput(payPwdEdit);
				extras.putString("PAY_PSWD", payPwd);
				openPageForResult(RegisterSetQuestionActivity.class, null,
						extras, 16);
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_pay_pwd);
		ActivityStack.activities.add(this);
		/** 接收数据 */
		launchExtras = intent.getExtras();
		// Without launch extras, loginPwdMw and encryptor both stay null.
		if (launchExtras != null) {
			msgPsw = launchExtras.getString("MSG_PSW");
			loginPwdMw = launchExtras.getString("LOG_PSWD_MW");
			userId = launchExtras.getString("USRID");
			loginPwd = launchExtras.getString("LOG_PSWD");
			encryptor = ((AndroidApplication) getApplication()).getEncryptor();
		}
		setTitleResId(R.string.SET_PAY_PWD);
		setLeftBackButton();
		finishBtn = (Button) findViewById(R.id.finish);
		payPwdEdit = (PassGuardEdit) findViewById(R.id.pwd);
		confirmPayPwdEdit = (PassGuardEdit) findViewById(R.id.pwd_too);

		PassGuardHelper.initPassGuard(payPwdEdit, true);
		PassGuardHelper.initPassGuard(confirmPayPwdEdit, true);

		finishBtn.setOnClickListener(this);

	}

}
