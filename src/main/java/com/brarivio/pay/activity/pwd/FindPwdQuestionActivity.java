/*
 * Shows the security question passed in extras and submits the typed answer for login or pay
 * password recovery, chosen by FLAG_FINDPWD. Login recovery sends USERID with the question and
 * answer through checkLoginPwdRetrieveWay. Pay recovery sends them through checkPayPwdRetrieveWay.
 * Each call gets a callback that holds the answer. The goToInputPwdByQuestion methods store the
 * way, question and answer as RETRIWAY, PSWQES and PSWANS, the keys that FindPwdInputPwdActivity's
 * reset methods read, and then open that page.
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
import com.brarivio.pay.util.StringUtils2;

/**
 * 忘记密码 安保问题验证
 */
public class FindPwdQuestionActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Question text from extras; it is sent back unchanged both in the check and as PSWQES.
	 */
	private String question;
	private EditText answerEdit;
	private int findType;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pwd_question);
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

		TextView tvQuestion = (TextView) findViewById(R.id.tv_question);
		question = extras.getString("question");
		tvQuestion.setText(question);
		answerEdit = (EditText) findViewById(R.id.edt_answer);

	}

	/**
	 * 回答安保询问结果
	 */
	protected final void goToInputPwdByQuestion(String retryWay, String answer) {
		extras.putString("RETRIWAY", retryWay); // 找回方式
		// The question comes from the field, not a parameter, so it always matches what the page
		// showed.
		extras.putString("PSWQES", question); // 安保问题参数
		extras.putString("PSWANS", answer); // 安保问题答案
		openPageForResult(FindPwdInputPwdActivity.class, null, extras, 200);
	}
	
	/**
	 * 回答安保询问结果
	 */
	protected final void goToInputPwdByQuestionAlt(String retryWay, String answer) {
		extras.putString("RETRIWAY", retryWay); // 找回方式
		extras.putString("PSWQES", question); // 安保问题参数
		extras.putString("PSWANS", answer); // 安保问题答案
		openPageForResult(FindPwdInputPwdActivity.class, null, extras, 200);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_check_other:
			// Returns to the way-selection page.
			finish();
			break;
		case R.id.btn:// 下一步
			String answer = answerEdit.getText().toString();
			if (StringUtils2.isEmpty(answer)) {
				showToastResId(R.string.ERROR_PASS_ANSWER_NULL);
				break;
			}
			switch (findType) {
			case 0:
				// 提交安全问题答案，校验通过后---->输入新密码
				showLoading();
				ApiClient.getInstance();
				// The name and ID fields go empty because only the question and answer verify the
				// user here.
				ApiClient.checkLoginPwdRetrieveWay(extras.getString("USERID"), "2", "", "", question, answer,
						new FindPwdQuestionCallback(FindPwdQuestionActivity.this, this, answer));
				break;
			case 1: // 找回支付密码

				showLoading();
				ApiClient.getInstance();
				ApiClient.checkPayPwdRetrieveWay("3", "", "", "", question, answer, "",
						new FindPwdQuestionAnswerCallback(FindPwdQuestionActivity.this, this, answer));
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
