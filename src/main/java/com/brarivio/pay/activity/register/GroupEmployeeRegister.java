/*
 * Lets an employee register by email. A captcha image is fetched on each resume, email suffixes
 * are suggested in a dropdown under the input, and the next button checks the email and captcha
 * before sending them with codeKey to checkCaptchaOf. codeKey holds the key of the last captcha
 * shown and is sent with the typed code. onCreate wires the views to this class's onClick and to
 * helper watcher and listener objects, each of which receives this activity.
 */
package com.brarivio.pay.activity.register;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.encrypt.Base64Utils;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CaptchaResponse;
import com.brarivio.pay.util.ImageUtil;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.UnClickedLittleButton;
import com.brarivio.pay.view.dialog.PhoneCallDialog;

import java.util.ArrayList;
import java.util.List;

public class GroupEmployeeRegister extends BaseActivity implements View.OnClickListener{

	private ImageView dialImage;
	ImageView codeImage;
	private TextView changeText;
	/**
	 * Replaced by every showCaptcha call and sent back with the typed captcha in requestServicse.
	 */
	private String codeKey;
	private EditText codeInput;
	ImageView deleteImage;
	EditText emailInput;
	private TextView protocolLink;
	RelativeLayout inputLayout;
	private TextView callNoText;
	private TextView serviceHintText;
	ArrayAdapter<String> emailAdapter;
	PopupWindow emailPopup;
	private ListView emailListView;
	/**
	 * Filled once, when the popup is first built, from the email text typed at that moment.
	 */
	List<String> emailSuffixes;
	UnClickedLittleButton nextButton;
	PhoneCallDialog phoneCallDialog;
	boolean isReady = true;
	boolean isEnabled = true;

	/*开始获取图片验证码设置*/
	final void requestCode()
	{
		// The getInstance result is unused. fetchCaptcha is called statically, and its reply goes
		// to ImageCodeCallback.
		ApiClient.getInstance();
		ApiClient.fetchCaptcha(new ImageCodeCallback(this, this));
	}

	// Shows the phone call dialog.
	static void access$4400(GroupEmployeeRegister register) {
		// Each call creates a new dialog and overwrites phoneCallDialog.
		register.phoneCallDialog = PhoneCallDialog.create(register);
		register.phoneCallDialog.setCloseListener();
		// setCallListener is called on the class, not on the dialog just created.
		PhoneCallDialog.setCallListener(new DialConfirmListener(register));
		register.phoneCallDialog.show();
	}

	/**
	 * Stores the new key, decodes the Base64 captcha into a bitmap for codeImage, and empties
	 * codeInput so text typed for the old image does not remain.
	 */
	protected final void showCaptcha(CaptchaResponse captchaResponse)
	{
		codeKey = captchaResponse.getKapKey();
		codeImage.setImageBitmap(ImageUtil.decodeBitmapBytes(Base64Utils
				.decode(captchaResponse.getCaptcha())));
		codeInput.setText("");
	}

	protected final void sendVerifyEmail(String user) {
		// The address is saved in extras under EMAIL before sendActivationMail runs, whatever the
		// reply turns out to be.
		extras.putString("EMAIL", user);
		ApiClient.getInstance();
		ApiClient.sendActivationMail(user , new EmailRegisterCallback(this, this));
	}

	protected final void showEmailSuggestions()
	{
		// The popup, list and adapter are built only on the first call. Later calls show the same
		// popup and the same suffix list, and the width is taken from inputLayout on that first
		// call.
		if (null == emailPopup) {
			emailPopup = new PopupWindow(this);
			emailListView = new ListView(this);
			emailSuffixes = new ArrayList<String>();
			emailSuffixes.add(emailInput.getText() + "@company1.example");
			emailSuffixes.add(emailInput.getText() + "@company2.example");
			emailSuffixes.add(emailInput.getText() + "@company3.example");
			emailSuffixes.add(emailInput.getText() + "@company4.example");
			emailSuffixes.add(emailInput.getText() + "@company5.example");
			emailAdapter = new ArrayAdapter<String>(context,R.layout.item_email_listview,R.id.tv_item_email,emailSuffixes);
			emailListView.setAdapter(emailAdapter);
			emailListView.setOnItemClickListener(new EmployeeItemClickListener(this));
			emailPopup.setContentView(emailListView);
			emailPopup.setWidth(inputLayout.getWidth());
			emailPopup.setHeight(LayoutParams.WRAP_CONTENT);
			emailPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
		}
		// Drops below inputLayout with no horizontal offset and a vertical offset of 4 pixels.
		emailPopup.showAsDropDown(inputLayout,0,4);
	}
	
	
	/**
	 * Checks run in order: empty email, malformed email, then empty captcha. Each failure shows
	 * one toast and returns before any request is sent.
	 */
	void requestServicse()
	{
		String email = emailInput.getText().toString();
		String captcha = codeInput.getText().toString();
		if (StringUtils2.isEmpty(email)) {
			showToastResId(R.string.HINT_INPUT_EMAIL);
			return;
		}

		if (!StringUtils2.isEmail(email))
		{
			showToastResId(R.string.HINT_INPUT_CORRECT_EMAIL);
			// Only a malformed email also requests a fresh captcha; an empty email or an empty
			// captcha does not.
			requestCode();
			return;
		}

		if (StringUtils2.isEmpty(captcha)) {
			showToastResId(R.string.HINT_INPUT_CODE);
			return;
		} else 
		{
			showLoading();
			ApiClient.getInstance();
			// The email goes out in the request and is also handed to CodeSubmitCallback.
			ApiClient.checkCaptchaOf(captcha, codeKey, email,
					new CodeSubmitCallback(this, this, email));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// The captcha image and the change text both refresh the captcha.
			case R.id.img_code:
				requestCode();
				break;
			case R.id.tv_change:
				requestCode();
				break;
			// Clearing the email also hides the delete icon and closes the suggestion popup.
			case R.id.iv_delete:
				emailInput.setText("");
				deleteImage.setVisibility(View.INVISIBLE);
				emailPopup.dismiss();
				break;
			case R.id.but_loginverfy_nextpage:
				requestServicse();
				break;
			case R.id.txv_loginverfy_read:
				// The protocol page gets TO_HTML = 2, the same value RegisterInputPhoneActivity
				// passes.
				openPageWithExtras(HtmlProtocolActivity.class,"TO_HTML",Integer.valueOf(2),false);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		/* 开始注册页面 */
		setContentView(R.layout.activity_group_employee_register);
		ActivityStack.activities.add(this);
		inputLayout = (RelativeLayout) findViewById(R.id.rl_input_email);
		nextButton = (UnClickedLittleButton)findViewById(R.id.but_loginverfy_nextpage);
		callNoText = (TextView) findViewById(R.id.txv_loginverfy_callNo);
		serviceHintText = (TextView) findViewById(R.id.txv_loginverfy_callNo1);
		protocolLink = (TextView)findViewById(R.id.txv_loginverfy_read);
		dialImage = (ImageView) findViewById(R.id.iv_dial);
		codeImage = (ImageView)findViewById(R.id.img_code);
		codeImage.setOnClickListener(this);
		codeInput = (EditText)findViewById(R.id.edt_code);
		codeInput.addTextChangedListener(new EmptyStateWatcher(this));
		deleteImage = (ImageView)findViewById(R.id.iv_delete);
		deleteImage.setOnClickListener(this);
		emailInput = (EditText)findViewById(R.id.edt_email);
		emailInput.addTextChangedListener(new EmailSuggestWatcher(this));
		changeText = (TextView)findViewById(R.id.tv_change);
		changeText.setOnClickListener(this);
		// The dial icon uses RegisterClickListener rather than this class's onClick.
		dialImage.setOnClickListener(new RegisterClickListener(this));
		setLeftBackButton();
		setTitleResId(R.string.employee_register);
		protocolLink.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		// Both phone labels come from string resources parsed as HTML.
		callNoText.setText(Html.fromHtml(getString(R.string.FACE_VERFY_CALL_PHONE2)));
		serviceHintText.setText(Html.fromHtml(getString(R.string.FACE_VERFY_CALL_PHONE1)));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new captcha is fetched on every resume, not only on create, so coming back to this
		// screen replaces the image and codeKey.
		requestCode();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch while the popup is showing only closes it and is consumed. Otherwise the default
		// handling runs.
		if (emailPopup != null && emailPopup.isShowing()) {
			emailPopup.dismiss();
			return true;
		}
		return super.onTouchEvent(event);
	}

}
