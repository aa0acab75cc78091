/*
 * Verifies identity for pay password recovery by ID number plus bank card number. Submit checks
 * that both fields are filled, lowers a final X in an 18-character ID, and encrypts the ID and the
 * space-free card number with AesCipher. Both encrypted values go through checkPayPwdRetrieveWay
 * and into FindPwdAuthCardCallback. goToInputPwdByCard stores them in extras and opens
 * FindPwdInputPwdActivity, where resetPayPwd reads IDNO and BAKNO.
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
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.StringUtils2;

import java.io.UnsupportedEncodingException;

/**
 * 忘记密码 身份验证（身份证+银行卡）
 *
 */
public class FindPwdAuthCardActivity extends BaseActivity implements View.OnClickListener {
	private EditText idEdit;
	private EditText cardEdit;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd_auth_card);

		ActivityStack.activities.add(this);
		setTitleResId(R.string.FIND_PAY_PWD);
		setLeftBackButton();

		TextView tvCheckOther = (TextView) findViewById(R.id.tv_check_other);
		Button btnNext = (Button) findViewById(R.id.btn);

		tvCheckOther.setOnClickListener(this);
		btnNext.setOnClickListener(this);

		idEdit = (EditText) findViewById(R.id.edt_id);
		cardEdit = (EditText) findViewById(R.id.edt_card);
		// The formatter shapes the card number as it is typed, which is why submit reads it back
		// through getTextNoSpaces.
		EditTextUtil.addCardFormatter(cardEdit);
	}

	

	/**
	 * 设置支付密码，
	 * @param identityNo  身份证号
	 * @param bankCardNo 银行卡号
	 */
	protected final void goToInputPwdByCard(String identityNo, String bankCardNo  ) {
		// RETRIWAY is fixed here, while the other pages receive it as an argument.
		extras.putString("RETRIWAY", "1"); //固定为：身份证+银行卡
		extras.putString("IDNO", identityNo); // 身份证号
		extras.putString("BAKNO",bankCardNo); // 银行卡号（密文）
		openPageForResult(FindPwdInputPwdActivity.class, null, extras, 200);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_check_other:
			finish();
			break;
		case R.id.btn:
			String identityNo = idEdit.getText().toString(); // 身份证号
			String bankCardNo = cardEdit.getText().toString();
			if (StringUtils2.isEmpty(identityNo)) {
				showToastResId(R.string.ERROR_ID_NULL);
				break;
			}
			// This emptiness check runs on the raw text, formatting included.
			if (StringUtils2.isEmpty(bankCardNo)) {
				showToastResId(R.string.ERROR_BNK_NO_NULL);
				break;
			}
			// 末位大写的X 替换为 x
			 String encryptId ="";
			 String transInfo ="";
			try {
				String  xBit = identityNo.length() > 17 ? identityNo.substring(17, 18) : "";//取出第18位
				if("X".equals(xBit)){
					identityNo = identityNo.substring(0, 17)+"x";
				 }
				encryptId = AesCipher.encrypt(identityNo);
				transInfo = AesCipher.encrypt(EditTextUtil.getTextNoSpaces(cardEdit));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			showLoading();
			ApiClient.getInstance();
			ApiClient.checkPayPwdRetrieveWay("1", "", encryptId, transInfo, "", "", "" , new FindPwdAuthCardCallback(FindPwdAuthCardActivity.this,this, encryptId, transInfo));
			break;
		default:
			break;
		}
	}
	
}
