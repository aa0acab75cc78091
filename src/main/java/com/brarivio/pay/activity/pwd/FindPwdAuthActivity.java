/*
 * Verifies identity by real name and ID number for login or pay password recovery, chosen by the
 * FLAG_FINDPWD extra (0 login, 1 pay). On submit it checks both fields, turns an uppercase final X
 * into lowercase and encrypts the ID number with AesCipher. It then sends the encrypted ID and
 * name through checkLoginPwdRetrieveWay or checkPayPwdRetrieveWay, handing the callback the same
 * two values. The goToInputPwd methods store the recovery way, name and ID number in extras and
 * open FindPwdInputPwdActivity, whose reset methods read them back.
 */
package com.brarivio.pay.activity.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.StringUtils2;

import java.io.UnsupportedEncodingException;

/**
 * 忘记密码 身份验证（找回密码方式）
 * 
 */
public class FindPwdAuthActivity extends BaseActivity implements View.OnClickListener {
	private EditText nameEdit;
	private EditText idEdit;
	/**
	 * Encrypted ID number from the last submit, passed both to the server call and to its
	 * callback.
	 */
	private String encryptedId = "";

	/**
	 * 0 for login password, 1 for pay password; any other value leaves the title unset and makes
	 * submit stop after validation.
	 */
	private int findType = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd_auth);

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

		TextView tvCheckOther = (TextView) findViewById(R.id.tv_check_other);
		Button btnNext = (Button) findViewById(R.id.btn);

		tvCheckOther.setOnClickListener(this);
		btnNext.setOnClickListener(this);

		nameEdit = (EditText) findViewById(R.id.edt_nm);
		idEdit = (EditText) findViewById(R.id.edt_id);
	}

	/**
	 * 【身份证结果】 有自己输入身份证号码
	 * 
	 * @param retryWay
	 * @param identityNo
	 * @param trueName
	 */
	protected final void goToInputPwdByIdCard(String retryWay, String identityNo, String trueName) {
		extras.putString("RETRIWAY", retryWay); // 找回方式
		extras.putString("USERNM", trueName); // 用户真实姓名
		extras.putString("IDNO", identityNo); // 身份证号
		openPageForResult(FindPwdInputPwdActivity.class, null, extras, 200);
	}
	
	/**
	 * 【身份证结果】 有自己输入身份证号码
	 * 
	 * @param retryWay
	 * @param trueName
	 * @param identityNo
	 */
	protected final void goToInputPwdByIdName(String retryWay, String trueName, String identityNo) {
		// Uses the same keys as goToInputPwdByIdCard, but takes the name before the ID number, so
		// callers must keep the argument order matching.
		extras.putString("RETRIWAY", retryWay); // 找回方式
		extras.putString("USERNM", trueName); // 用户真实姓名
		extras.putString("IDNO", identityNo); // 身份证号
		openPageForResult(FindPwdInputPwdActivity.class, null, extras, 200);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_check_other:
			// Going back lets the user pick another way on the previous page.
			finish();
			break;
		case R.id.btn:
			String trueName = nameEdit.getText().toString(); // 真实姓名
			String identityNo = idEdit.getText().toString(); // 身份证号

			if (StringUtils2.isEmpty(trueName)) {
				showToastResId(R.string.ERROR_REAL_NM_NULL);
				break;
			}
			if (StringUtils2.isEmpty(identityNo)) {
				showToastResId(R.string.ERROR_ID_NULL);
				break;
			}
			if (StringUtils2.isInvalidIdCard(identityNo)) {
				showToastResId(R.string.ERROR_ID_ILLEGAL);
				break;
			}
			// 末位大写的X 替换为 x
			try {
				// Only an 18-character number is changed: one ending "1234X" becomes "1234x",
				// while a 15-character number gives an empty xBit and stays as typed.
				String xBit = identityNo.length() > 17 ? identityNo.substring(17, 18) : "";// 取出第18位
				if ("X".equals(xBit)) {
					identityNo = identityNo.substring(0, 17) + "x";
				}
				encryptedId = AesCipher.encrypt(identityNo);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			switch (findType) {
			case 0:// 找回登录密码
				// 校验身份信息，通过后跳转到输入密码
				showLoading();
				ApiClient.getInstance();
				// Login recovery names the account with the USERID extra; the pay recovery call
				// sends no user ID.
				ApiClient.checkLoginPwdRetrieveWay(extras.getString("USERID"), "1", trueName, encryptedId, "", "", new FindPwdAuthCallback(FindPwdAuthActivity.this, this, encryptedId, trueName));
				break;
			case 1://找回支付密码
				showLoading();
				ApiClient.getInstance();
				ApiClient.checkPayPwdRetrieveWay("2", trueName, encryptedId, "", "", "", "", new FindPwdAuthSmsCallback(FindPwdAuthActivity.this, this, trueName, encryptedId));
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
