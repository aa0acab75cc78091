/*
 * Shows the result of an employee email registration: a success animation, the first one or two
 * characters of the address, a resend link, a close link and a call-support button. onCreate
 * builds the screen from the "EMAIL" extra. Each click is handed to a small listener class that
 * keeps a reference back to this activity. Resending runs through resendEmail and
 * EmailSendCallback, and dialling runs through DialogOpenListener.
 */
package com.brarivio.pay.activity.result;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.view.dialog.PhoneCallDialog;

public class ResultEmailRegister extends BaseActivity implements View.OnClickListener {
	private ImageView	resultImage, callButton;
	private TextView	emailText, helpText, tvhelp, callNumberText, serviceHintText;
	/**
	 * Package-private so that DialogOpenListener can create the dialog and store it here.
	 */
	PhoneCallDialog		phoneCallDialog;
	private AnimationDrawable	checkb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_email_register_result);
		// Adds this screen to the static ActivityStack.activities list.
		ActivityStack.activities.add(ResultEmailRegister.this);
		ImageButton buttonLeft = (ImageButton) findViewById(R.id.btn_left);
		if (null != buttonLeft) {
			buttonLeft.setVisibility(View.VISIBLE);
			buttonLeft.setImageResource(R.drawable.icon_title_back);
			buttonLeft.setOnClickListener(new EmailBackListener(ResultEmailRegister.this));
		}
		setTitleResId(R.string.employee_register);
		resultImage = (ImageView) findViewById(R.id.image_type);
		emailText = (TextView) findViewById(R.id.tv_already_send_email);
		helpText = (TextView) findViewById(R.id.tv_help2);
		tvhelp = (TextView) findViewById(R.id.tv_help3);
		serviceHintText = (TextView) findViewById(R.id.txv_loginverfy_callNo1);
		callNumberText = (TextView) findViewById(R.id.txv_loginverfy_callNo);
		callButton = (ImageView) findViewById(R.id.iv_dial);
		resultImage.setImageResource(R.anim.gif_success);
		// The gif_success resource must be an AnimationDrawable for this cast and the start call
		// to work.
		checkb = (AnimationDrawable) resultImage.getDrawable();
		checkb.start();
		//判断邮箱
		if (extras.getString("EMAIL").indexOf("@") == 1) {
			emailText.setText(String.format(getString(R.string.SYSTEM_ALREADY_SEND_EMAIL),
					extras.getString("EMAIL").substring(0, 1)));
		} else {
			emailText.setText(String.format(getString(R.string.SYSTEM_ALREADY_SEND_EMAIL),
					extras.getString("EMAIL").substring(0, 2)));
		}
		helpText.setText(Html.fromHtml(getString(R.string.HELP_TWO)));
		helpText.setOnClickListener(new ResendEmailListener(ResultEmailRegister.this));
		tvhelp.setText(Html.fromHtml(getString(R.string.HELP_THREE)));
		tvhelp.setOnClickListener(this);

		serviceHintText.setText(Html.fromHtml(getString(R.string.FACE_VERFY_CALL_PHONE1)));
		callNumberText.setText(Html.fromHtml(getString(R.string.FACE_VERFY_CALL_PHONE2)));
		callButton.setOnClickListener(new DialogOpenListener(ResultEmailRegister.this));
	}

	/**
	 * Called by ResendEmailListener with the "EMAIL" extra. EmailSendCallback toasts either a
	 * fixed success text or the server's error message.
	 */
	protected final void resendEmail(String email) {
		ApiClient.getInstance().sendActivationMail(email, new EmailSendCallback(ResultEmailRegister.this, this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_help3:
			finish();
			break;

		default:
			break;
		}
	}
}
