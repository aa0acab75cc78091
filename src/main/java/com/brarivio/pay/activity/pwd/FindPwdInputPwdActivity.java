/*
 * Collects a new password in two secure input fields, checks it, then submits a login or pay
 * password reset. Submit requires both fields to be filled, a length of 8 to 16, matching values
 * and checkMatch on both. It then hands pwdEdit and the USERID extra to FindPwdFirstPwdCallback
 * for login or FindPwdConfirmPwdCallback for pay. resetLoginPwd and resetPayPwd build the server
 * request from extras written by the earlier verification pages plus tokenValue. goToLogPwdResult
 * or goToPayPwdResult then opens ResultPwdActivity. The verification way used decides which extras
 * are set, so the reset methods fill the rest with empty strings.
 */
package com.brarivio.pay.activity.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.result.ResultPwdActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.StringUtils2;

/**
 * Reads FLAG_FINDPWD once in onCreate; 0 selects login and 1 pay recovery for both the title and
 * the submit path.
 */
public class FindPwdInputPwdActivity extends BaseActivity implements View.OnClickListener {

	private PassGuardEdit pwdEdit;
	private PassGuardEdit confirmEdit;
	private int findType;
	/**
	 * Package-visible so the static reset methods can read it; both send it as the last field
	 * before the callback.
	 */
	String tokenValue;

	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd_input_pwd);

		ActivityStack.activities.add(this);
		setLeftBackButton();

		findType = extras.getInt("FLAG_FINDPWD");
		switch (findType) {
		case 0: // 找回登录密码
			setTitleResId(R.string.FIND_LOGIN_PWD);
			break;
		case 1: // 找回支付密码
			setTitleResId(R.string.FIND_PAY_PWD);
			break;
		default:
			break;
		}

		pwdEdit = (PassGuardEdit) findViewById(R.id.edt_pwd);
		confirmEdit = (PassGuardEdit) findViewById(R.id.edt_confirm);

		// Both fields are set up the same way, since the confirm field is compared with the first.
		PassGuardHelper.initPassGuard(pwdEdit, true);
		PassGuardHelper.initPassGuard(confirmEdit, true);

		Button commit = (Button) findViewById(R.id.btn);
		commit.setOnClickListener(this);

	}

	/**
	 * 提交找回登录密码，缺少的资料以空串上送
	 */
	static void resetLoginPwd(FindPwdInputPwdActivity activity) {
		activity.showLoading();
		// A missing or empty extra becomes "". For example, after question verification USERNM and
		// IDNO are absent and go up as empty strings, while PSWQES and PSWANS carry the question
		// and answer.
		String trueName = StringUtils2.isEmpty(activity.extras.getString("USERNM")) ? "" : activity.extras.getString("USERNM");
		String identityNo = StringUtils2.isEmpty(activity.extras.getString("IDNO")) ? "" : activity.extras.getString("IDNO");
		String question = StringUtils2.isEmpty(activity.extras.getString("PSWQES")) ? "" : activity.extras.getString("PSWQES");
		String answer = StringUtils2.isEmpty(activity.extras.getString("PSWANS")) ? "" : activity.extras.getString("PSWANS");
		ApiClient.getInstance();
		ApiClient.resetLoginPassword(activity.extras.getString("USERID"), activity.extras.getString("RETRIWAY"), trueName,
				identityNo, question, answer, activity.tokenValue, new FindPwdCheckCallback(activity, activity));
	}

	/**
	 * 提交找回支付密码，缺少的资料以空串上送
	 */
	static void resetPayPwd(FindPwdInputPwdActivity activity) {
		activity.showLoading();
		String trueName = StringUtils2.isEmpty(activity.extras.getString("USERNM")) ? "" : activity.extras.getString("USERNM");
		String identityNo = StringUtils2.isEmpty(activity.extras.getString("IDNO")) ? "" : activity.extras.getString("IDNO");
		// BAKNO is only set by the ID-plus-card page; the other ways send "".
		String bankCardNo = StringUtils2.isEmpty(activity.extras.getString("BAKNO")) ? "" : activity.extras.getString("BAKNO");
		String question = StringUtils2.isEmpty(activity.extras.getString("PSWQES")) ? "" : activity.extras.getString("PSWQES");
		String answer = StringUtils2.isEmpty(activity.extras.getString("PSWANS")) ? "" : activity.extras.getString("PSWANS");
		ApiClient.getInstance();
		ApiClient.resetPayPassword(activity.extras.getString("RETRIWAY"), trueName, identityNo, bankCardNo, question,
				answer, activity.tokenValue, new FindPwdSubmitCallback(activity, activity));
	}

	/**
	 * 找回支付密码 找回结果
	 */
	protected final void goToPayPwdResult() {
		extras.putString("pwdtype", "paypwd"); // 找回支付密码

		// Request code 16, apart from the 200 used between the verification pages.
		openPageForResult(ResultPwdActivity.class, null, extras, 16);

	}

	/**
	 * 找回登录密码 找回结果
	 */
	protected final void goToLogPwdResult() {
		extras.putString("pwdtype", "log_pwd"); // 找回登录密码

		openPageForResult(ResultPwdActivity.class, null, extras, 16);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn:// 下一步
			if (pwdEdit.getOutput3() == 0) {
				showToastResId(R.string.ERROR_NEW_PASS_NULL);
				break;
			}
			if (confirmEdit.getOutput3() == 0) {
				showToastResId(R.string.ERROR_CONFIRM_NEW_PASS_NULL);
				break;
			}
			// With a value of 7 or 17 the length toast shows and only the first field is cleared;
			// 8 through 16 passes.
			if (pwdEdit.getOutput3() < 8 || pwdEdit.getOutput3() > 16) {
				showToastResId(R.string.ERROR_NEW_PASS_LENGTH);
				pwdEdit.clear();
				break;
			}
			// A mismatch clears both fields so the user retypes the pair.
			if (!pwdEdit.getOutput2().equals(confirmEdit.getOutput2())) {
				showToastResId(R.string.ERROR_PASS_MATCH);
				pwdEdit.clear();
				confirmEdit.clear();
				break;
			}
			if (!(pwdEdit.checkMatch() && confirmEdit.checkMatch())) {
				showToastResId(R.string.ERROR_PWD_ILLEGAL);
				pwdEdit.clear();
				confirmEdit.clear();
				break;
			}

			switch (findType) {
			case 0: // 找回登录密码
				
				FindPwdFirstPwdCallback firstCallback = new FindPwdFirstPwdCallback(FindPwdInputPwdActivity.this, this);
				// Only the first field is passed on, because the checks above have already tied
				// the confirm field to it.
				firstCallback.encryptPasswordWithRequest(pwdEdit, extras.getString("USERID"));
								
				break;
			case 1:// 找回支付密码
				FindPwdConfirmPwdCallback confirmCallBack = new FindPwdConfirmPwdCallback(FindPwdInputPwdActivity.this, this);
				confirmCallBack.encryptPasswordWithRequest(pwdEdit, extras.getString("USERID"));
				
				break;
			default:
				break;
			}

			break;

		default:
			break;
		}
	}



}
