/*
 * Runs the SMS check step of finding the pay password. It shows the last four digits of the cached
 * mobile number, sends a code with business type "14", and runs a resend countdown on the code
 * button. On commit it verifies the entered code and then opens FindPwdCheckWayActivity with
 * request code 7. Sending and checking go through HttpRequests, and SmsSendCallback and
 * SmsVerifyCallback call back into onSmsCodeSent and onSmsCodeVerified. The countdown length comes
 * from the shared Config.requestTimeoutMillis.
 */
package com.brarivio.pay.sdk.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.PayConfig;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.activity.pwd.FindPwdCheckWayActivity;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.config.Config;
import com.brarivio.pay.sdk.entity.ActivityStack;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.util.SmsCodeTimer;
import com.brarivio.pay.sdk.util.StringUtil;
import com.brarivio.pay.sdk.util.ViewUtils;
import com.brarivio.pay.sdk.view.SmsCodeButton;
import com.brarivio.pay.sdk.view.UnClickedLittleButton;

public class SmsCodeActivity extends BaseActivity implements View.OnClickListener
{
	SmsCodeButton codeButton;
	UnClickedLittleButton commitButton;
	/**
	 * countDown is replaced each time a code is sent; TimerStartRunnable starts the first one from
	 * onCreate.
	 */
	SmsCodeTimer countDown;
	Runnable timerRunnable;
	private EditText codeEdit;
	private String bizType;
	private String phoneTail;
	
	public SmsCodeActivity(){
		// The runnable is built here so it exists before onCreate runs it.
		timerRunnable = new TimerStartRunnable(this);
	}
	
	private void requestSmsCode(){
		this.loadingDialog.show();
		HttpRequests.getInstance().sendSmsCode(bizType,PayConfig.getInstance().getPayInfo().mobile, new SmsSendCallback(this, this));
	}

	void onSmsCodeSent() {
		showToast(getResources().getString(ResourceIds.SMS_TOS));
		// The old timer is cancelled before being replaced, so two timers never update the same
		// button.
		if (countDown != null)
		{
			countDown.cancel();
		}
		countDown = ViewUtils.createSmsCodeCountDown(codeButton, Config.requestTimeoutMillis);
		countDown.start();
	}

	void onSmsCodeVerified() {
		startActivityForResultWithParams(FindPwdCheckWayActivity.class, gestureParams, 7);
	}

	/**
	 * Result 1 with FLAG_FINDPWD 0 (also the value when the key is absent) is passed up with its
	 * data; result 1 with any other flag closes the screen without setting a result. Result 2 is
	 * passed up as is, and any other code keeps this screen open.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 1)
		{
			if (gestureParams.getInt("FLAG_FINDPWD") == 0)
			{
				setResult(1, data);
				finish();
			} else
			{
				finish();
			}
		} else if (resultCode == 2)
		{
			setResult(resultCode, data);
			finish();
		}

	}

	public void onClick(View v)
	{
		int viewId = v.getId();
		if (viewId == ViewIds.btn_commit)
		{
			String smsCode = codeEdit.getText().toString();
			if (StringUtil.isBlank(smsCode))
			{
				showToastById(ResourceIds.ERROR_SMS_CODE_NULL);
				return;
			}

			// The dialog is shown only if it is not already showing, so a repeated commit does not
			// show it twice.
			if (!loadingDialog.isShowing())
			{
				loadingDialog.show();
			}
			
			HttpRequests.getInstance().
			checkSmsCode(bizType, PayConfig.getInstance().getPayInfo().mobile, smsCode,new SmsVerifyCallback(this, this));
			
		} else if (viewId == ViewIds.btn_code)
		{
			requestSmsCode();
		}
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Without a cached mobile number only a toast appears: no layout is set and no views or
		// timers are created.
		if(TextUtils.isEmpty(PayConfig.getInstance().getPayInfo().mobile)){
			Toast.makeText(this, "未对用户信息进行正确缓存", Toast.LENGTH_SHORT).show();
		} else{
			//保存原生的参数  以便返回的时候使用
			boolean isFromOut = getIntent().getBooleanExtra("isFromOut", false);
			if(isFromOut)
			{
				// Extras from an outside caller replace gestureParams, so they are carried on to
				// FindPwdCheckWayActivity in onSmsCodeVerified.
				gestureParams = getIntent().getExtras();
			}
			
			setContentView(LayoutIds.bfbpay_activity_single_sms_code);
			ActivityStack.activities.add(this);
			setTitleById(ResourceIds.FIND_PAY_PWD);
			bizType = "14";
			
			TextView description = (TextView) findViewById(ViewIds.tv_description);
			codeEdit = (EditText) findViewById(ViewIds.edt_code);
			codeButton = (SmsCodeButton) findViewById(ViewIds.btn_code);
			codeButton.setOnClickListener(this);
			codeButton.setOnTouchListener(codeButton.getmOnTouchListener());
	
			commitButton = (UnClickedLittleButton) findViewById(ViewIds.btn_commit);
			commitButton.setCallback(new SmsCommitCallback(this));
			commitButton.setOnClickListener(commitButton.getOnClickListener());
			
			phoneTail = PayConfig.getInstance().getPayInfo().mobile;
			// This keeps the last four characters, so a number ending in 5678 shows 5678; a value
			// shorter than four characters makes substring throw.
			phoneTail = phoneTail.substring(phoneTail.length() - 4);
			description.setText((new StringBuilder(String.valueOf(getString(ResourceIds.TV_SMS_LABEL1)))).append(phoneTail)
					.append(getString(ResourceIds.TV_SMS_LABEL2)).toString());
			
			// A non-positive timeout is reset to the session timeout, and that also triggers the
			// automatic send below.
			if (Config.requestTimeoutMillis <= 0){
				Config.requestTimeoutMillis = Config.sessionTimeoutMillis;
			}
			
			// A code is sent automatically only when the two timeouts are equal; otherwise only
			// the countdown is set up.
			if (Config.requestTimeoutMillis == Config.sessionTimeoutMillis){
				requestSmsCode();
			}
			
			// The timer must be assigned before timerRunnable.run(), which starts it; a successful
			// send later replaces it through onSmsCodeSent.
			countDown = ViewUtils.createSmsCodeCountDown(codeButton, Config.requestTimeoutMillis);
			timerRunnable.run();
		}
	}
}
