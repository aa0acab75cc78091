/*
 * Collects a login password typed twice into PassGuardEdit fields, then hands encryption and the
 * server request to a SetLoginPwdCallback, which it keeps as the encryptor. goToSetPayPwd places
 * that encryptor on the application object, where RegisterSetPayPwdActivity reads it, and
 * onDestroy clears it again. Result 12 from later pages unwinds through this page as well.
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

/**
 * 注册——————设置登录密码
 * 
 * */
public class RegisterSetLoginPwdActivity extends BaseActivity implements
		View.OnClickListener {

	private Button sureBtn;

	PassGuardEdit loginPwdEdit;

	private PassGuardEdit confirmPwdEdit;

	PasswordEncryptor encryptor;

	String loginPwdPlain;

	String encryptedPwd;

	/**
	 * Puts the encrypted password under LOG_PSWD and the plain one under LOG_PSWD_MW; the
	 * pay-password page rejects a pay password equal to the plain one.
	 */
	static void goToSetPayPwd(RegisterSetLoginPwdActivity activity) {
		activity.loginPwdPlain = activity.loginPwdEdit.getOutput2();
		((AndroidApplication) activity.getApplication())
				.setEncryptor(activity.encryptor);
		activity.extras.putString("LOG_PSWD", activity.encryptedPwd);
		activity.extras.putString("LOG_PSWD_MW", activity.loginPwdPlain);
		activity.openPageForResult(RegisterSetPayPwdActivity.class, null,
				activity.extras, 16);
	}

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
		case R.id.sure:
			// Checks run in order and the first failure wins: empty, confirmation empty,
			// getOutput3 outside 8 to 16 (7 fails, 16 passes), checkMatch false, then the two
			// outputs differ.
			int pwLength = loginPwdEdit.getOutput3();
			if (pwLength == 0) {
				showToastResId(R.string.ERROR_NEW_PASS_NULL);
				loginPwdEdit.clear();
			} else if (confirmPwdEdit.getOutput3() == 0) {
				showToastResId(R.string.ERROR_CONFIRM_NEW_PASS_NULL);
				confirmPwdEdit.clear();
			} else if (pwLength < 8 || pwLength > 16) {
				showToastResId(R.string.ERROR_NEW_PASS_LENGTH);
				loginPwdEdit.clear();
			} else if (!loginPwdEdit.checkMatch()) {
				showToastResId(R.string.ERROR_PWD_ILLEGAL);
				loginPwdEdit.clear();
				confirmPwdEdit.clear();
			} else if (!loginPwdEdit.getOutput2().equals(
					confirmPwdEdit.getOutput2())) {
				showToastResId(R.string.ERROR_PASS_MATCH);
				loginPwdEdit.clear();
				confirmPwdEdit.clear();
			} else {
				showLoading();
				// The loading view stays up until the callback answers; the encryptor reference is
				// kept for goToSetPayPwd.
				encryptor = new SetLoginPwdCallback(this, this);
				encryptor.encryptPasswordWithRequest(loginPwdEdit, userId);

			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_login_pwd);
		ActivityStack.activities.add(this);
		// Falls back to an empty bundle so later putString calls always have a target.
		extras = intent.getExtras();

		if (extras == null) {
			extras = new Bundle();
		}
		setTitleResId(R.string.SET_LOGIN_PWD);

		setLeftBackButton();
		sureBtn = (Button) findViewById(R.id.sure);
		loginPwdEdit = (PassGuardEdit) findViewById(R.id.pwd);
		confirmPwdEdit = (PassGuardEdit) findViewById(R.id.pwd_too);

		PassGuardHelper.initPassGuard(loginPwdEdit, true);
		PassGuardHelper.initPassGuard(confirmPwdEdit, true);
		sureBtn.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		((AndroidApplication) getApplication()).setEncryptor(null);
		super.onDestroy();
	}

}
