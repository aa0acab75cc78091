/*
 * Final registration screen that collects the login password, the payment password with their
 * confirmations, a security question and answer, and an industry. Pressing the finish button runs
 * the login-password checks in onClick. It then creates a SetPwdEncryptCallback as encrypter and
 * starts encryptPasswordWithRequest with userId. submitRegister checks the payment password,
 * answer and industry, encrypts the payment password with that same encrypter, and calls register.
 * It relies on encrypter, so it can only succeed after onClick has set it. onItemSelected records
 * the chosen question and industry row. finishRegistration puts credentials into extras and opens
 * RegisterSetGestureActivity under request 16.
 */
package com.brarivio.pay.activity.register.face;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.encrypt.PasswordEncryptor;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.entity.IdCardInfo;
import com.brarivio.pay.entity.IndustryLoader;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.AppUtils;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.ToastUtil;

public class RegisterSetPwdActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {

	IdCardInfo idCardInfo;
	String phoneNum;
	// 验证码
	String smsCode;
	// 交易流水号
	String jrnNo;

	// 登录密码
	PassGuardEdit loginPwdEdit;
	private PassGuardEdit loginPwdConfirmEdit;
	// 支付密码
	PassGuardEdit payPwdEdit, payPwdConfirmEdit;
	// 密码加密
	PasswordEncryptor encrypter;

	EditText securityAnswerEdit;
	private Spinner questionSpinner, jobSpinner;
	private Button finishButton;

	String[] idTypeOptions, industryOptions;
	/**
	 * Index of the selected industry row; row 0 is a hidden placeholder, so submitRegister accepts
	 * only values above 0.
	 */
	int jobPosition;

	// 找回信息
	String securityQuestion, securityAnswer;
	// 密码
	String loginPwd, payPwdEncrypted;
	// 行业
	String industry;

	static void requestIdCardCheck(RegisterSetPwdActivity activity, String token) {
		// jrnNo comes from the "JRN_NO" extra and is sent with the card info and the token passed
		// in.
		ApiClient.getInstance().checkIdCard(activity.idCardInfo, activity.jrnNo,
				token, new SetPwdStatusCallback(activity, activity));
	}

	// 校验支付密码和找回信息后提交注册
	static void submitRegister(RegisterSetPwdActivity activity) {
		// getOutput3 is compared to 0 for empty and to 8..16 with the length error, so it acts as
		// the entered length; checks run empty, empty confirmation, length, reuse of the login
		// password, the field's rule, then confirmation match.
		if (activity.payPwdEdit.getOutput3() == 0) {
			activity.showToastResId(R.string.ERROR_PWD_NULL_TWO);
			activity.payPwdEdit.clear();
		} else if (activity.payPwdConfirmEdit.getOutput3() == 0) {
			activity.showToastResId(R.string.ERROR_PWD_NULL_TWO);
			activity.payPwdConfirmEdit.clear();
		} else if (activity.payPwdEdit.getOutput3() >= 8
				&& activity.payPwdEdit.getOutput3() <= 16) {
			// getOutput2 values of the two fields are compared so the payment password cannot
			// equal the login password; both payment fields are cleared on failure.
			if (activity.loginPwdEdit.getOutput2().equals(
					activity.payPwdEdit.getOutput2())) {
				activity.showToastResId(R.string.ERROR_PWD_PAY_LOGIN_MATCH);
				activity.payPwdEdit.clear();
				activity.payPwdConfirmEdit.clear();
			} else if (!activity.payPwdEdit.checkMatch()) {
				activity.showToastResId(R.string.ERROR_PWD_ILLEGAL);
				activity.payPwdEdit.clear();
				activity.payPwdConfirmEdit.clear();
			} else if (!activity.payPwdEdit.getOutput2().equals(
					activity.payPwdConfirmEdit.getOutput2())) {
				activity.showToastResId(R.string.ERROR_PASS_MATCH);
				activity.payPwdEdit.clear();
				activity.payPwdConfirmEdit.clear();
			} else {
				// encrypter is the callback created in onClick, so this line needs the finish
				// button to have been handled first.
				activity.payPwdEncrypted = activity.encrypter
						.getEncryptedOutput(activity.payPwdEdit);
				activity.securityAnswer = activity.securityAnswerEdit.getText()
						.toString().trim();
				if (StringUtils2.isEmpty(activity.securityAnswer)) {
					activity.showToastResId(R.string.ERROR_SECURITY_NULL);
				} else if (activity.securityAnswer.length() >= 2
						&& activity.securityAnswer.length() <= 10) {
					if (activity.jobPosition > 0) {
						// The industry value is read from the "NO_ID" array at the same index as
						// the selected row of the industry spinner.
						activity.industry = activity.idTypeOptions[activity.jobPosition];
						activity.showLoading();
						ApiClient.getInstance().register(activity.phoneNum,
								activity.loginPwd, activity.payPwdEncrypted,
								activity.securityQuestion, activity.securityAnswer,
								activity.smsCode, activity.idCardInfo.getIdNo(),
								activity.industry, activity.idCardInfo.getUserName(),
								new SetPwdCallback(activity, activity));
					} else {
						ToastUtil.showResourceToast(activity.context,
								R.string.REGISTER_INDUSTRY_NULL);
					}
				} else {
					activity.showToastResId(R.string.ERROR_SECURITY_LENGTH);
				}
			}
		} else {
			activity.showToastResId(R.string.ERROR_NEW_PASS_LENGTH);
			activity.payPwdEdit.clear();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.finish:
			// Login-password checks mirror the payment ones: empty, empty confirmation, 8 to 16
			// length, the field's rule, then confirmation match, each returning early with a
			// toast.
			if (loginPwdEdit.getOutput3() == 0) {
				showToastResId(R.string.ERROR_LOGIN_PASS_NULL);
				loginPwdEdit.clear();
				return;
			}
			if (loginPwdConfirmEdit.getOutput3() == 0) {
				showToastResId(R.string.ERROR_LOGIN_PASS_NULL);
				loginPwdConfirmEdit.clear();
				return;
			}
			if (loginPwdEdit.getOutput3() < 8 || loginPwdEdit.getOutput3() > 16) {
				showToastResId(R.string.ERROR_NEW_PASS_LENGTH);
				loginPwdEdit.clear();
				return;
			}

			if (!loginPwdEdit.checkMatch()) {
				showToastResId(R.string.ERROR_PWD_ILLEGAL);
				loginPwdEdit.clear();
				loginPwdConfirmEdit.clear();
				return;
			}
			if (!loginPwdEdit.getOutput2()
					.equals(loginPwdConfirmEdit.getOutput2())) {
				showToastResId(R.string.ERROR_PASS_MATCH);
				loginPwdEdit.clear();
				loginPwdConfirmEdit.clear();
				return;
			}

			// The encrypter is kept in a field because submitRegister later uses it for the
			// payment password; userId comes from BaseActivity.
			encrypter = new SetPwdEncryptCallback(this, this);
			encrypter.encryptPasswordWithRequest(loginPwdEdit, userId);

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_idverfy_set_pwd);
		ActivityStack.activities.add(this);
		setTitleResId(R.string.register);
		setLeftBackButton();
		if (extras != null) {
			phoneNum = extras.getString("phonenum");
			smsCode = extras.getString("smscode");
			idCardInfo = (IdCardInfo) extras.getSerializable("idcard_info");
			jrnNo = extras.getString("JRN_NO");
		}

		loginPwdEdit = (PassGuardEdit) findViewById(R.id.login_pwd);
		loginPwdConfirmEdit = (PassGuardEdit) findViewById(R.id.login_pwd_two);
		payPwdEdit = (PassGuardEdit) findViewById(R.id.pay_pwd);
		payPwdConfirmEdit = (PassGuardEdit) findViewById(R.id.pay_pwd_two);
		this.jobSpinner = (Spinner) findViewById(R.id.spinner_idverfy_setpwd_job);
		

		// All four password fields get the same initialisation, each with the flag true.
		PassGuardHelper.initPassGuard(loginPwdEdit, true);
		PassGuardHelper.initPassGuard(loginPwdConfirmEdit, true);

		PassGuardHelper.initPassGuard(payPwdEdit, true);
		PassGuardHelper.initPassGuard(payPwdConfirmEdit, true);

		securityAnswerEdit = (EditText) findViewById(R.id.secu_answer);
		finishButton = (Button) findViewById(R.id.finish);
		questionSpinner = (Spinner) findViewById(R.id.spinner1);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.question, R.layout.item_spinner);

		// The spinner shows the "INDUSTRY" array, while "NO_ID" supplies the value sent for the
		// chosen row.
		industryOptions = IndustryLoader.getInstance().getIndustryArray(
				"INDUSTRY");
		idTypeOptions = IndustryLoader.getInstance().getIndustryArray(
				"NO_ID");

		IndustryAdapter jobAdapter = new IndustryAdapter(this, context,
				industryOptions);
		jobAdapter.setDropDownViewResource(R.layout.list_spinner);

		adapter.setDropDownViewResource(R.layout.list_spinner);
		questionSpinner.setAdapter(adapter);
		jobSpinner.setAdapter(jobAdapter);

		finishButton.setOnClickListener(this);
		questionSpinner.setOnItemSelectedListener(this);
		jobSpinner.setOnItemSelectedListener(this);

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		switch (parent.getId()) {
		case R.id.spinner1:
			securityQuestion = questionSpinner.getSelectedItem().toString()
					.trim();
			break;
		case R.id.spinner_idverfy_setpwd_job:
			// view can be null when the spinner has no laid-out row yet, so visibility is only
			// changed once a row exists.
			if (view == null) {
				// Nothing is laid out yet, so there is no row to hide.
			} else if (position == 0) {// 第一个不显示
				// Row 0 is the placeholder and is hidden rather than removed, keeping indexes
				// aligned with both arrays.
				view.setVisibility(View.INVISIBLE);
			} else {
				view.setVisibility(View.VISIBLE);
			}

			// Recorded even for position 0, so submitRegister can reject an unchosen industry.
			jobPosition = position;

			break;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * 注册成功的处理方法
	 */
	protected final void finishRegistration() {

		showToastResId(R.string.REGISTER_SUCCEED);

		// The shared extras bundle is changed in place before it is forwarded, adding flags, the
		// login password under two keys, and the phone number as "USRID".
		extras.putString("COMTO", "2");
		extras.putString("Gesture", "2");

		extras.putString("LOG_PSWD", loginPwd);
		extras.putString("LOG_PSWD_MW", loginPwd);

		extras.putString("USRID", phoneNum);

		openPageForResult(RegisterSetGestureActivity.class, null, extras,
				16);

		// Stored login data is cleared after the gesture page is opened.
		AppUtils.clearLoginData(this);

	}

}
