/*
 * Lets a user start recovering a login password by entering an account and answering an image
 * captcha. onResume fetches a captcha, and showCaptcha keeps its key in sessionToken and shows the
 * decoded image. Submitting first queries the account's contact info with FindPwdAccountCallback,
 * which carries the account and typed code. handleAccountCheck, given that response, stores
 * ID_FLAG and sends the captcha answer, sessionToken and account through checkCaptchaOf with
 * FindPwdResultCallback. goToSmsCode opens SmsCodeActivity with the phone and account in extras,
 * and a result code of 12 from it closes this page.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.SmsCodeActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.encrypt.Base64Utils;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CaptchaResponse;
import com.brarivio.pay.http.response.ContactInfoResponse;
import com.brarivio.pay.util.ImageUtil;
import com.brarivio.pay.util.StringUtils2;

/**
 * 忘记密码 之输入账号
 *
 */
public class FindPwdAccountActivity extends BaseActivity implements View.OnClickListener {
	private EditText accountEdit;
	private EditText codeEdit;
	ImageView codeImage;

	/**
	 * Key of the captcha now on screen; it is replaced on every reload, so an answer is only
	 * checked against the newest image.
	 */
	private String sessionToken;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd_account);

		// Registers the page in the shared activity list used by the other password-recovery
		// pages.
		ActivityStack.activities.add(this);
		setTitleResId(R.string.FIND_LOGIN_PWD);
		setLeftBackButton();

		accountEdit = (EditText) findViewById(R.id.edt_nm);
		// Prefills the account only when the opener passed a non-blank USERID.
		if(extras!=null && StringUtils2.isNotBlank(extras.getString("USERID")))
			accountEdit.setText(extras.getString("USERID"));
		codeEdit = (EditText) findViewById(R.id.edt_code);
		codeImage = (ImageView) findViewById(R.id.img_code);
		TextView tvChange = (TextView) findViewById(R.id.tv_change);
		Button btnCommit = (Button) findViewById(R.id.btn_commit);

		codeImage.setOnClickListener(this);
		tvChange.setOnClickListener(this);
		btnCommit.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here means every return to this page, including back from the SMS step, shows
		// a fresh captcha and key.
		loadCaptcha();
	}

	/**
	 * 查询后台验证码
	 */
	final void loadCaptcha() {
		ApiClient.getInstance();
		ApiClient.fetchCaptcha(new CaptchaCallback(this, this));
	}

	/**
	 * 附有验证码的界面展示
	 * 
	 * @param result
	 */
	protected final void showCaptcha(CaptchaResponse result) {
		sessionToken = result.getKapKey();
		Bitmap bitmap = ImageUtil.decodeBitmapBytes(Base64Utils.decode(result.getCaptcha()));
		codeImage.setImageBitmap(bitmap);
		// Clears the old answer, which belonged to the previous image.
		codeEdit.setText("");
	}

	/**
	 * 用户资料核查
	 * 
	 * @param result
	 * @param acnt 用户的手机号，或者用户名
	 * @param captcha
	 */
	protected final void handleAccountCheck(ContactInfoResponse result, String acnt, String captcha) {
		String email = result.getEmail();
		String phone = result.getMobileNo();
		String idFlag = result.getIdFlag();
		// Only a non-blank phone lets recovery go on; the email only decides which error shows. An
		// email with no phone gives TOAST_NOT_BINDPHONE, and neither gives ERROR_DATA_WRONG.
		if (StringUtils2.isNotBlank(email)) {
			if (StringUtils2.isNotBlank(phone)) {
				extras.putString("ID_FLAG", idFlag);
				sendSmsCode(phone, acnt, captcha);
			} else {
				// Loading is dismissed only on the failure branches; on success it stays up
				// through the captcha check.
				dismissLoading();
				showToastResId(R.string.TOAST_NOT_BINDPHONE);
			}
		} else {
			if (StringUtils2.isNotBlank(phone)) {
				extras.putString("ID_FLAG", idFlag);
				sendSmsCode(phone, acnt, captcha);
			} else {
				dismissLoading();
				showToastResId(R.string.ERROR_DATA_WRONG);
			}
		}
	}

	/**
	 * 提交账号与图形验证码
	 * 
	 * @param phone
	 */
	private void sendSmsCode(String phone, String acnt, String code) {
		showLoading();
		ApiClient.getInstance();
		ApiClient.checkCaptchaOf(code, sessionToken, acnt, new FindPwdResultCallback(FindPwdAccountActivity.this,
				FindPwdAccountActivity.this, phone, acnt));

	}

	/**
	 * 转入短信验证码页面
	 * 
	 * @param phone
	 * @param acnt
	 */
	protected final void goToSmsCode(String phone, String acnt) {
		extras.putString("USERID", acnt);
		extras.putString("USER_MB", phone);
		// Request code 200; onActivityResult looks only at the result code.
		openPageForResult(SmsCodeActivity.class, null, extras, 200);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 短信验证码的返回
		if (resultCode == 12) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_code:
			loadCaptcha();
			break;
		case R.id.tv_change:
			loadCaptcha();
			break;
		case R.id.btn_commit:
			String account = accountEdit.getText().toString();
			String code = codeEdit.getText().toString();
			if (StringUtils2.isEmpty(account)) {
				showToastResId(R.string.HINT_INPUT_ACCOUNT);
				break;
			}
			if (StringUtils2.isEmpty(code)) {
				showToastResId(R.string.HINT_INPUT_CODE);
				break;
			}
			showLoading();
			ApiClient.getInstance();
			ApiClient.queryContactInfo(account, new FindPwdAccountCallback(FindPwdAccountActivity.this,
					FindPwdAccountActivity.this, account, code));
			break;
		default:
			break;
		}
	}

}
