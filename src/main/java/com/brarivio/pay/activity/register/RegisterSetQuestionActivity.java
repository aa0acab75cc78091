/*
 * Asks for a security question chosen from a spinner and a typed answer. It then sends the user
 * id, login and pay passwords, question, answer and MSG_PSW value from the extras to
 * ApiClient.register. onRegisterSuccess opens the gesture screen in mode "2" and clears the login
 * data. Result 12 from later pages is passed up and this page finishes, in the same way as on the
 * earlier pages.
 */
package com.brarivio.pay.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.AppUtils;
import com.brarivio.pay.util.StringUtils2;

public class RegisterSetQuestionActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {

	private Button finishBtn;

	private EditText answerEdit;

	private EditText answerPwdEdit;

	private String loginPwd;

	private String userId;

	private String msgPsw;

	private String payPwd;

	private Spinner questionSpinner;

	// 答案
	private String answer;

	// 问题
	private String question;

	/**
	 * Gesture "2" makes RegisterSetGestureActivity show the set-pattern layout with a skip button;
	 * clearLoginData runs after that page is started.
	 */
	protected final void onRegisterSuccess() {

		showToastResId(R.string.REGISTER_SUCCEED);
		extras.putString("COMTO", "2");
		extras.putString("Gesture", "2");
		openPageForResult(RegisterSetGestureActivity.class, null, extras, 16);
		AppUtils.clearLoginData(this);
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
		case R.id.finish:
			// Both values are read at click time, so the spinner's current choice is sent even if
			// onItemSelected never ran.
			answer = answerEdit.getText().toString().trim();
			question = questionSpinner.getSelectedItem().toString().trim();
			if (StringUtils2.isEmpty(answer)) {
				showToastResId(R.string.ERROR_SECURITY_NULL);
				return;
			} else if (answer.length() < 2 || answer.length() > 10) {
				showToastResId(R.string.ERROR_SECURITY_LENGTH);
				return;
			} else {
				// The loading view stays up until SetQuestionCallback answers.
				showLoading();
				ApiClient.getInstance().register(userId, loginPwd, payPwd,
						question, answer, msgPsw,
						new SetQuestionCallback(this, this));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_question);
		ActivityStack.activities.add(this);
		extras = intent.getExtras();
		// Without extras, all four values stay null and are passed to register as null.
		if (extras != null) {
			msgPsw = extras.getString("MSG_PSW");
			userId = extras.getString("USRID");
			loginPwd = extras.getString("LOG_PSWD");
			payPwd = extras.getString("PAY_PSWD");
		}
		setTitleResId(R.string.SET_SECURITY_QUESTION);
		setLeftBackButton();
		finishBtn = (Button) findViewById(R.id.finish);
		answerEdit = (EditText) findViewById(R.id.editText1);
		answerPwdEdit = (EditText) findViewById(R.id.pwd);
		questionSpinner = (Spinner) findViewById(R.id.spinner1);
		// Spinner entries come from R.array.question, each shown with item_spinner and dropped
		// down with list_spinner.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.question, R.layout.item_spinner);
		adapter.setDropDownViewResource(R.layout.list_spinner);
		questionSpinner.setAdapter(adapter);
		finishBtn.setOnClickListener(this);
		questionSpinner.setOnItemSelectedListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (view.getId()) {
		case R.id.spinner1:
			question = questionSpinner.getSelectedItem().toString().trim();
			break;
		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
