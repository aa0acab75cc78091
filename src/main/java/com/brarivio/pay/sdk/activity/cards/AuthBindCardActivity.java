/*
 * Runs a card-binding screen. On create it fills and locks the name and ID fields when the
 * relation flag is 01 or 02, sets up the expiry picker and loads a captcha image. A valid card
 * number is encrypted and sent to queryCardBank, either when the field loses focus or on submit.
 * BankInfoCallback passes the reply to showBankInfo, which stores bankNo, cardType and bankName,
 * shows or hides the credit-only fields and starts the bank-list check through requestSmsCode.
 * checkBankAllowed matches that pair against the list and, when complete is true, submits
 * bindCard. The listener and callback classes hold this activity and read or write its
 * package-private fields directly.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarivio.pay.sdk.DrawableRes;
import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.PayConfig;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.http.account.BankCardResponse;
import com.brarivio.pay.sdk.http.account.BankInfo;
import com.brarivio.pay.sdk.http.account.BankListResponse;
import com.brarivio.pay.sdk.http.account.CaptchaResponse;
import com.brarivio.pay.sdk.secure.Base64Util;
import com.brarivio.pay.sdk.util.AesCipher;
import com.brarivio.pay.sdk.util.AmountTextWatcher;
import com.brarivio.pay.sdk.util.AssetPropertyReader;
import com.brarivio.pay.sdk.util.ImageLoader;
import com.brarivio.pay.sdk.util.StringUtil;
import com.brarivio.pay.sdk.util.UserInfoStore;
import com.brarivio.pay.sdk.view.UnClickedLittleButton;
import com.brarivio.pay.sdk.view.YearMonthDatePickerDialog;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 五要素绑定银行卡：取得图形验证码，根据卡号拉取银行信息，校验银行是否支持后提交绑卡。
 */
@SuppressLint("NewApi")
public class AuthBindCardActivity extends BaseActivity implements OnClickListener {
	/**
	 * Bank row, hidden (INVISIBLE) by BankInfoCallback on error and by CardNoTextWatcher when the
	 * card field is emptied. creditLayout holds the expiry and CVN2 inputs that only credit cards
	 * show.
	 */
	RelativeLayout bankLayout;
	LinearLayout creditLayout;
	private TextView bankNameView;
	private TextView tipView;
	private TextView tosLink;

	EditText cardNoEdit;
	EditText expiryEdit;
	EditText cvn2Edit;
	EditText idNoEdit;
	EditText nameEdit;
	EditText mobileEdit;
	EditText captchaEdit;

	private ImageView bankLogo;
	YearMonthDatePickerDialog expiryDialog;

	/**
	 * Expiry picker state, with a 1-based month. ExpiryDateFocusListener feeds it back into the
	 * dialog each time the field gains focus.
	 */
	int expiryMonth;
	int expiryYear;
	int expiryDay;
	LinearLayout nameLayout; // 持卡人姓名栏
	LinearLayout bookLayout; // 证件类型号码栏
	PopupWindow smsPopup;
	ImageView captchaImage;

	ButtonCountDownTimer smsTimer;
	Button sendSmsButton;
	View smsDivider;

	private ScrollView mainScroll;
	private UnClickedLittleButton submitButton;

	// user input
	String cardNo;
	/**
	 * Month plus two-digit year with no separator, as built by ExpiryDateSetListener. showBankInfo
	 * clears it, together with cvn2, for a debit card.
	 */
	String expiry = "";
	String cvn2 = "";

	/**
	 * Read unmasked from mobileEdit by SubmitClickListener. It is shown masked in the SMS popup
	 * title and used as the SMS destination.
	 */
	String mobile;
	/**
	 * Key of the current captcha image, set by showCaptcha and sent with the typed code in
	 * requestSmsWithCaptcha.
	 */
	String captchaId;
	String captchaCode;

	/**
	 * Both are set by showBankInfo or onActivityResult. They must match one BankInfo entry for
	 * checkBankAllowed to accept the card.
	 */
	private String bankNo; // 银行代码
	private String cardType; // 借贷标识

	/**
	 * Set true only inside showSmsPopup and reset by PopupCancelListener. It stops a second popup
	 * from stacking while one is up.
	 */
	boolean popupShowing = false;
	private View popupView;

	private String relFlag = ""; // 关系标识
	String bankName;
	/**
	 * Filled in onCreate only when relFlag is 01 or 02. Otherwise they stay null, and
	 * checkBankAllowed encrypts and sends them as they are.
	 */
	String holderName;
	String idNo;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bfbpay_activity_auth_bind_card);

		Bundle gestureParam = new Bundle();

		gestureParam.putString("RELFLG", PayConfig.getInstance().getPayInfo().relFlag);
		gestureParam.putString("USRCNM", PayConfig.getInstance().getPayInfo().userName);
		gestureParam.putString("IDNO", PayConfig.getInstance().getPayInfo().idNo);
		// The bundle goes into the inherited gestureParams, which is read back below for the
		// relation flag.
		gestureParams = gestureParam;

		mainScroll = (ScrollView) this.findViewById(ViewIds.linear_main);
		mainScroll.setOnClickListener(this);
		submitButton = (UnClickedLittleButton) findViewById(ViewIds.btn_submit);
		// Submit does not bind right away. It validates the card number and starts the bank lookup
		// with the loading dialog shown.
		submitButton.setOnClickListener(new SubmitClickListener(this));
		nameLayout = (LinearLayout) findViewById(ViewIds.layout_name);
		nameLayout.setOnClickListener(this);
		bookLayout = (LinearLayout) findViewById(ViewIds.layout_book);
		bookLayout.setOnClickListener(this);

		creditLayout = (LinearLayout) findViewById(ViewIds.layout_credit);
		expiryEdit = (EditText) findViewById(ViewIds.edt_expdate);
		cvn2Edit = (EditText) findViewById(ViewIds.edt_cvn2);

		bankNameView = (TextView) findViewById(ViewIds.tv_bankNM);
		tipView = (TextView) findViewById(ViewIds.tv_ps);
		cardNoEdit = (EditText) findViewById(ViewIds.edt_crdNo);
		// Losing focus on the card number triggers the silent bank lookup. The onClick focus grabs
		// below cause this too.
		cardNoEdit.setOnFocusChangeListener(new CardNoFocusListener(this));

		nameEdit = (EditText) findViewById(ViewIds.edt_name);
		idNoEdit = (EditText) findViewById(ViewIds.edt_masterID);
		mobileEdit = (EditText) findViewById(ViewIds.edt_masterTel);

		captchaImage = (ImageView) findViewById(ViewIds.img_code);
		captchaImage.setOnClickListener(new CaptchaClickListener(this));
		bankLogo = (ImageView) findViewById(ViewIds.img_card);
		captchaEdit = (EditText) findViewById(ViewIds.edt_code);
		bankLayout = (RelativeLayout) findViewById(ViewIds.linear_bnk);
		bankLayout.setOnClickListener(this);

		tosLink = (TextView) findViewById(ViewIds.textView1);
		tosLink.setOnClickListener(new NoOpClickListener(this));

		setTitleById(ResourceIds.ADD_BNK_CRD);

		CardNoTextWatcher cardNoTextWatcher = new CardNoTextWatcher(this);
		// CardNoTextWatcher is wrapped by AmountTextWatcher, which reports changes to it. It only
		// reacts to the field becoming empty.
		cardNoEdit.addTextChangedListener(new AmountTextWatcher(cardNoTextWatcher, cardNoEdit));

		relFlag = gestureParams.getString("RELFLG");
		// With flag 01 or 02, the holder name and ID come from the configuration and the fields
		// are locked. Any other value leaves both fields editable for the user.
		if ("02".equals(relFlag) || "01".equals(relFlag)) {
			holderName = PayConfig.getInstance().getPayInfo().userName;
			idNo = PayConfig.getInstance().getNotifyUrl();
			// Masks the first character only. For example, "Lee" becomes "*ee", a one-character
			// name becomes "*", and a null or empty name shows as empty.
			String tempStr = holderName;
			if (tempStr == null || tempStr.length() == 0)
				tempStr = "";
			else
				tempStr = "*" + tempStr.substring(1, tempStr.length());
			nameEdit.setText(tempStr);
			idNoEdit.setText(StringUtil.maskName(idNo));
			nameEdit.setEnabled(false);
			idNoEdit.setEnabled(false);
		} else {
			nameEdit.setEnabled(true);
			idNoEdit.setEnabled(true);
		}

		// Calendar.MONTH is 0-based. expiryMonth is kept 1-based and expiryDay at the picker's
		// fixed day 1, as ExpiryDateSetListener stores them after a pick.
		Calendar today = Calendar.getInstance();
		expiryMonth = today.get(Calendar.MONTH) + 1;
		expiryYear = today.get(Calendar.YEAR);
		expiryDay = 1;

		// The dialog takes a 0-based month, so one is subtracted from the 1-based expiryMonth.
		expiryDialog = new YearMonthDatePickerDialog(activityContext, new ExpiryDateSetListener(this), expiryYear,
				expiryMonth - 1);
		expiryEdit.setOnFocusChangeListener(new ExpiryDateFocusListener(this));
		expiryEdit.setOnClickListener(new DatePickerClickListener(this));

		// A captcha is requested at once, so an image is ready before the user submits.
		requestCaptcha();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a popup that is still up, so its window does not outlive the activity.
		if (popupShowing) {
			if (smsPopup.isShowing()) {
				smsPopup.dismiss();
			}
			popupShowing = false;
		}
	}

	/**
	 * A tap on the expiry field hides the soft keyboard before the dialog opens, as focus does.
	 */
	void onDatePickerTapped(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * Depth-first search through the view tree, in child order. Returns the first DatePicker
	 * found, or null if the group is null or contains none.
	 */
	@SuppressWarnings("rawtypes")
	DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	@SuppressWarnings("static-access")
	void requestBankInfo(String encryptedCardNo, boolean showLoading) {
		// The focus-loss lookup passes false to avoid a dialog. Submit passes true, and the same
		// flag reaches showBankInfo as validate.
		if (showLoading) {
			loadingDialog.show();
		}
		HttpRequests.getInstance().queryCardBank(encryptedCardNo,
				new BankInfoCallback(this, this, showLoading));
	}

	/**
	 * Runs the bank-support check through BindCardCallback2. With complete true, the check also
	 * submits the bind using smsCode.
	 */
	@SuppressWarnings("static-access")
	void requestSmsCode(boolean validate, boolean complete, String smsCode) {
		// Used for both the silent check (complete false, no code) and the final bind (complete
		// true with the SMS code).
		HttpRequests.getInstance().queryBankList("50",
				new BindCardCallback2(this, this, validate, complete, smsCode));
	}

	// 成功后弹出短信验证码输入框
	@SuppressWarnings("static-access")
	void requestSmsWithCaptcha(String code) {
		// Shows the loading dialog only if it is not already showing. On success SmsSentCallback
		// opens the SMS popup.
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		HttpRequests.getInstance().checkCaptcha(code, captchaId, new SmsSentCallback(this, this));
	}

	protected final boolean checkBankAllowed(boolean notify, BankListResponse bankListResponse, boolean complete,
			String smsCode) {
		// An empty list skips the loop and returns true, with no bind and no tip change.
		ArrayList<BankInfo> bankCardList = bankListResponse.getBankCards();
		for (int i = 0; i < bankCardList.size(); i++) {
			BankInfo bankInfo = bankCardList.get(i);
			// A card is accepted only when both the type and the bank code match the same entry.
			// The first match ends the loop.
			if (bankInfo.cardType.equals(cardType) && bankInfo.bankNo.equals(bankNo)) {
				if (complete) {
					String encryptCardNo = "";
					// If encryption throws, the empty string is sent in place of the card or ID
					// number.
					try {
						encryptCardNo = AesCipher.encrypt(cardNo);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					String encryptIdNo = "";
					try {
						encryptIdNo = AesCipher.encrypt(idNo);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// The stored ID type is used when present. A blank value falls back to "00".
					String idTyp = UserInfoStore.getUserInfo(this, "ID_TYP"); // 证件类型
					if (StringUtil.isBlank(idTyp)) {
						idTyp = "00";
					}
					HttpRequests.getInstance().bindCard(bankName, expiry, encryptCardNo, bankNo, cardType,
							cvn2, encryptIdNo, idTyp, smsCode, mobile, holderName, new BindCardCallback(this, this));
				} else {
					// In check-only mode a match just clears any earlier not-supported tip.
					tipView.setText("");
				}
				return true;
			} else if (i == bankCardList.size() - 1) {
				if (complete) {
					showToastById(ResourceIds.NOT_ALLOWED_BANKCARD);
				} else {
					tipView.setText(ResourceIds.NOT_ALLOWED_BANKCARD);
					if (notify) {
						showToastById(ResourceIds.NOT_ALLOWED_BANKCARD);
					}
				}
				return false;
			}
		}
		return true;
	}

	protected final void onBindSuccess() {
		showToastById(ResourceIds.BIND_CARD_SUCCEED);
		// Result code 2 tells the caller the bind succeeded before this screen closes.
		setResult(2, null);
		finish();
	}

	@SuppressWarnings("static-access")
	final void requestCaptcha() {
		HttpRequests.getInstance().requestApp4080005(new CaptchaCallback(this, this));
	}

	protected final void showCaptcha(CaptchaResponse captchaResponse) {
		// The key is kept so requestSmsWithCaptcha can pair the typed code with this image.
		captchaId = captchaResponse.getKapKey();
		// The captcha arrives as Base64 image bytes and is decoded to a Bitmap for the ImageView.
		captchaImage
				.setImageBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(Base64Util.decode((captchaResponse
						.getCaptcha())))));
		// Clears the old typed code, since it no longer matches the new image.
		captchaEdit.setText("");
	}

	/**
	 * 显示银行信息
	 */
	protected final void showBankInfo(BankCardResponse bankCardResponse, boolean validate) {
		bankLayout.setVisibility(View.VISIBLE);
		bankNo = bankCardResponse.getBankNo();
		cardType = bankCardResponse.getCardType();
		bankName = bankCardResponse.getBankName();
		ImageLoader.getInstance().display(bankLogo, bankNo.toLowerCase(Locale.ROOT), DrawableRes.bfbpay_bank2_ic);
		// Card type "00" is treated as debit: the credit fields are hidden and their stored values
		// cleared, so stale expiry and CVN2 are not sent. Any other type shows them.
		if (cardType.equals("00")) {
			creditLayout.setVisibility(View.GONE);
			if (creditLayout.getVisibility() == View.GONE) {
				cvn2Edit.setText("");
				expiryEdit.setText("");
				cvn2 = "";
				expiry = "";
			}

			bankNameView.setText(bankName + getString(ResourceIds.DEBIT_CRD));
		} else {
			creditLayout.setVisibility(View.VISIBLE);
			bankNameView.setText(bankName + getString(ResourceIds.CREDIT_CRD));
		}

		// Starts the check with complete false, so no bind is submitted from here. validate is
		// passed along as given.
		requestSmsCode(validate, false, null);
	}

	protected final void showSmsPopup() {
		if (popupShowing == false) {
			popupView = getLayoutInflater().inflate(LayoutIds.bfbpay_popwindow_receive_smscode, null);
			TextView tvPop = (TextView) popupView.findViewById(ViewIds.tv_pop_title);
			EditText smsCodeEdit = (EditText) popupView.findViewById(ViewIds.edt_smscode);
			sendSmsButton = (Button) popupView.findViewById(ViewIds.btn_code);
			smsDivider = popupView.findViewById(ViewIds.view);
			// The title embeds the masked mobile number, so mobile must be set by submit before
			// the popup opens.
			tvPop.setText("请输入" + StringUtil.maskPhone(mobile) + "收到的短信验证码");

			UnClickedLittleButton okButton = (UnClickedLittleButton) popupView.findViewById(ViewIds.btn_ok);
			Button cancelButton = (Button) popupView.findViewById(ViewIds.btn_cancel);
			// A full-screen, focusable popup, centred over the activity.
			smsPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT, true);
			smsPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
			// 发送短信页获取短信验证码按钮
			sendSmsButton.setOnClickListener(new SmsCodeClickListener(this));
			cancelButton.setOnClickListener(new PopupCancelListener(this));
			okButton.setCallback(new SmsConfirmListener(this, smsCodeEdit));
			okButton.setOnClickListener(okButton.getOnClickListener());

			// Marked only after everything is wired, so a failure above leaves the guard open.
			popupShowing = true;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Result 6 carries a chosen bank. Result 1 is passed straight back to this screen's caller
		// with the same intent.
		if (resultCode == 6) {
			// The bank code is upper-cased here, and its display name is read from an asset
			// property keyed by that code.
			bankNo = intent.getStringExtra("BankNo").toUpperCase();
			bankNameView.setText(AssetPropertyReader.readAssetProperty(activityContext, bankNo));
			cardType = intent.getStringExtra("crdTyp");
			// This path uses type codes "1" and "0". Any other value leaves the credit fields as
			// they were.
			if (cardType.equals("1")) {
				creditLayout.setVisibility(View.VISIBLE);
			} else if (cardType.equals("0")) {
				creditLayout.setVisibility(View.GONE);
			}
		} else if (resultCode == 1) {
			setResult(1, intent);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Tapping the background, bank row, name row or ID row makes that view focusable and gives
		// it focus. This pulls focus off the card field and fires its bank lookup.
		if (v.getId() == ViewIds.linear_main) {
			mainScroll.setFocusable(true);
			mainScroll.setFocusableInTouchMode(true);
			mainScroll.requestFocus();
		} else if (v.getId() == ViewIds.linear_bnk) {
			bankLayout.setFocusable(true);
			bankLayout.setFocusableInTouchMode(true);
			bankLayout.requestFocus();
		} else if (v.getId() == ViewIds.layout_name) {
			nameLayout.setFocusable(true);
			nameLayout.setFocusableInTouchMode(true);
			nameLayout.requestFocus();
		} else if (v.getId() == ViewIds.layout_book) {
			bookLayout.setFocusable(true);
			bookLayout.setFocusableInTouchMode(true);
			bookLayout.requestFocus();
		}

	}
}
