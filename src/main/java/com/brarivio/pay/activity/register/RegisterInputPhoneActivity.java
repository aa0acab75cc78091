/*
 * First register step, where the user types a phone number and accepts the protocol checkbox. The
 * get-code button validates the number before asking for an SMS code of type "1". A valid number
 * is saved as USRID in codeBundle, the bundle that goToCodeInput hands to
 * RegisterInputCodeActivity with request code 16. On create the screen records in extras whether
 * it was opened with a COMTO extra, and it passes result code 12 back up the chain.
 */
package com.brarivio.pay.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.StringUtils2;

public class RegisterInputPhoneActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private EditText phoneInput;
	Button getCodeButton;
	private TextView protocolLink;
	private String phone;
	private String source;
	/**
	 * Kept apart from extras. Only USRID is put here, and this bundle is what the code page
	 * receives.
	 */
	private Bundle codeBundle = new Bundle();
	/**
	 * agreed starts true, as the checkbox starts checked; the check passes unless it is unchecked.
	 */
	private Boolean agreed = true;

	/* 进入下一个注册页面 */
	protected final void goToCodeInput() {
		// The SMS_TOS toast shows before the code page opens.
		showToast(getResources().getString(R.string.SMS_TOS));
		openPageForResult(RegisterInputCodeActivity.class, null, codeBundle, 16);
	}

	@Override
	protected void onActivityResult(final int i, final int j,
			final Intent intent) {
		super.onActivityResult(i, j, intent);
		// Result 12 from the code page is forwarded with its intent, and this screen closes.
		if (j == 12) {
			setResult(12, intent);
			finish();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		if (flag) {
			agreed = true;
		} else {
			agreed = false;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.textView1:
			openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML",Integer.valueOf(2), false);
			break;
		case R.id.get_telCode:
			phone = phoneInput.getText().toString();
			// Checks run in order: empty, not 11 characters, checkbox unchecked, then
			// isMobileNumber. For example, a 10-character number gets the length toast before any
			// loading is shown.
			if (phone == null || "".equals(phone))
				showToastResId(R.string.ERROR_MOB_NULL);
			else if (phone.length() != 11)
				showToastResId(R.string.ERROR_MOB_LENGTH_ILLEGAL);
			else if (agreed) {
				showLoading();
				if (StringUtils2.isMobileNumber(phone)) {
					codeBundle.putString("USRID", phone);
					ApiClient.getInstance();
					ApiClient.requestSmsCode("1", phone,
							new InputPhoneCountdownCallback(this,this));
					// Leaving the switch here means the failure steps below run only for numbers
					// that isMobileNumber rejects.
					break;
				}
				// A rejected number hides loading, re-enables the button and empties the field
				// before the toast.
				dismissLoading();
				getCodeButton.setEnabled(true);
				phoneInput.setText("");
				showToastResId(R.string.ERROR_MOB_ILLEGAL);
			} else {
				dismissLoading();
				showToastResId(R.string.ERROR_CHECKBOX_NULL);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_register_phone_num);
		ActivityStack.activities.add(this);
		setTitleResId(R.string.register);
		setLeftBackButton();
		phoneInput = (EditText) findViewById(R.id.register_tel);
		getCodeButton = (Button) findViewById(R.id.get_telCode);
		protocolLink = (TextView) findViewById(R.id.textView1);
		// Any non-empty COMTO extra sets the source to SDK, and a missing or empty one sets APP.
		// The result is stored in extras as COMO2.
		String previousActivityPackageName = getIntent().getStringExtra("COMTO");
		if (previousActivityPackageName != null && !previousActivityPackageName.equals("")) {
			source = "SDK";
		} else {
			source = "APP";
		}
		extras.putString("COMO2",source);
		getCodeButton.setOnClickListener(this);
		protocolLink.setOnClickListener(this);
		((CheckBox) findViewById(R.id.cb_agree)).setOnCheckedChangeListener(this);
	}

}
