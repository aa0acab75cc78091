/*
 * Adds a bank card for the user. It collects the holder name and ID, the card number, expiry and
 * CVN for credit cards, and the phone, checks the card against the server, and binds it after a
 * captcha and SMS step. initView fills in the masked name and ID from the extras, locks them for
 * RELFLG 01 or 02, and loads a captcha. A card number that is typed in, or returned under request
 * code 100, is encrypted and queried. onBankCardLoaded then checks bankNo and cardType against the
 * allowed-bank list. verifyCaptcha leads to showSmsDialog, and validateBankCard with showPwdDialog
 * true sends bindCard, whose success calls onBindSucceed.
 */
package com.brarivio.pay.activity.cards;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.encrypt.Base64Utils;
import com.brarivio.pay.constants.StatusFlags;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.BankCardResponse;
import com.brarivio.pay.http.response.BankItem;
import com.brarivio.pay.http.response.BankListResponse;
import com.brarivio.pay.http.response.CaptchaResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.ImageUtil;
import com.brarivio.pay.util.SmsCodeViewTimer;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.util.YearMonthPickerDialog;
import com.brarivio.pay.view.SmsCodeView;
import com.brarivio.pay.view.UnClickedLittleButton;
import com.brarivio.pay.view.dialog.PromptDialog;
import com.brarivio.pay.view.dialog.SmsCodeDialog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.activity_auth_bind_card)
public class AuthBindCardActivity extends BaseActivity {

	@ViewById
	LinearLayout nameLayout;
	@ViewById
	LinearLayout bookLayout;
	@ViewById
	TextView nameLabel;
	@ViewById
	TextView cardLabel;
	@ViewById
	View nameDivider;
	@ViewById
	View bookDivider;
	@ViewById
	EditText nameInput;
	@ViewById
	EditText masterIdInput;
	@ViewById
	LinearLayout creditLayout;
	@ViewById
	EditText expDateInput;
	@ViewById
	EditText cvn2Input;
	@ViewById
	TextView bankNameView;
	@ViewById
	TextView psView;
	@ViewById
	EditText cardNoInput;
	@ViewById
	EditText masterTelInput;
	@ViewById
	ImageView codeImage;
	@ViewById
	ImageView cardImage;
	@ViewById
	EditText codeInput;
	@ViewById
	RelativeLayout bankLayout;
	@ViewById
	TextView helpView;
	@ViewById
	ImageView getCardNoImage;
	@ViewById
	UnClickedLittleButton submitButton;
	@ViewById
	TextView nameCardView;
	@StringRes(R.string.PLEASE_INPUT)
	String hint;
	@StringRes(R.string.GET_SMSCODE)
	String smsCodeText;
	/**
	 * Relation flag from the RELFLG extra; 01 and 02 prefill and lock the name and ID fields, and
	 * it stays empty when there are no extras.
	 */
	private String relFlag = "";
	private String cardType;
	/**
	 * Set by onBankCardLoaded or by a bank pick in onActivityResult; both must be set before
	 * validateBankCard, which matches them against each allowed bank and sends them in bindCard.
	 */
	private String bankNo;
	String cardNumber;
	String userName;
	String idNumber;
	String verifyCode;
	String bankName;
	/**
	 * Read by checkCardNumber, then used for the SMS dialog text, the SMS code request and
	 * bindCard.
	 */
	String phoneNumber;
	/**
	 * Both start empty and are emptied again for a debit card in onBankCardLoaded, so a debit bind
	 * request carries empty strings for them.
	 */
	String expiryDate = "";
	String cvv2 = "";
	/**
	 * Key of the captcha on screen, set by showCaptcha and sent with the typed code in
	 * verifyCaptcha.
	 */
	String captchaId;
	SmsCodeDialog passwordDialog;
	SmsCodeViewTimer smsTimer;
	/**
	 * Code view of the current SMS dialog; SmsCodeCallback disables it and runs the countdown on
	 * it.
	 */
	SmsCodeView smsCodeView;
	int pendingIndex;
	YearMonthPickerDialog dateHelper;
	/**
	 * Current year and zero-based month (Calendar.MONTH, so March is 2) that seed the expiry
	 * picker.
	 */
	int year;
	int month;

	/**
	 * Depth-first search that checks children in order and descends into each nested ViewGroup
	 * before the next sibling, returning the first DatePicker found. For a root holding [TextView,
	 * LinearLayout[DatePicker]], the recursion into the LinearLayout returns the picker. A null
	 * group, or a tree with no picker, gives null.
	 */
	DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null) {
						return result;
					}
				}
			}
		}
		return null;
	}

	@Click(R.id.textView1)
	final void firstViewClicked() {
		openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML", 1, false);
	}

	/**
	 * A click on img_code loads a new captcha, replacing both the picture and captchaId.
	 */
	@Click(R.id.img_code)
	final void secondViewClicked() {
		loadCaptcha();
	}

	/**
	 * On focus loss the number, with spaces removed, must have 12 to 19 characters. For example,
	 * 6222 0212 3456 7890 becomes 16 digits, passes, and is encrypted and queried with the flag
	 * false. An 11-character entry only shows ERROR_CARD_WRONG.
	 */
	@FocusChange(R.id.edt_crdNo)
	final void viewFocusChanged(boolean hasFocus) {
		if (!hasFocus) {
			cardNumber = EditTextUtil.getTextNoSpaces(cardNoInput);
			if (StringUtils2.isEmpty(cardNumber)) {
				showToastResId(R.string.HINT_CARD_NUM);
				return;
			}
			if (cardNumber.length() < 12 || cardNumber.length() > 19) {
				showToastResId(R.string.ERROR_CARD_WRONG);
				return;
			}
			// If encryption throws, cardNo stays empty and the query is still sent with that empty
			// string.
			String cardNo = "";
			try {
				cardNo = AesCipher.encrypt(cardNumber);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			queryCardByNumber(cardNo, false);
		}
	}

	// Reads card number, phone and captcha input, then queries the card before submitting
	void checkCardNumber() {
		// All three fields are stored before the checks, so phoneNumber is kept even when the card
		// number is rejected.
		cardNumber = EditTextUtil.getTextNoSpaces(cardNoInput);
		phoneNumber = masterTelInput.getText().toString();
		verifyCode = codeInput.getText().toString();
		if (StringUtils2.isEmpty(cardNumber)) {
			showToastResId(R.string.HINT_CARD_NUM);
			return;
		}
		if (cardNumber.length() < 12 || cardNumber.length() > 19) {
			showToastResId(R.string.ERROR_CARD_WRONG);
			return;
		}
		String cardNo = "";
		try {
			cardNo = AesCipher.encrypt(cardNumber);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Differs from the focus check only in the true flag passed on to CardInfoResponseCallback.
		queryCardByNumber(cardNo, true);
	}

	/**
	 * The code is checked against captchaId, so a captcha must have loaded first; a pass opens the
	 * SMS dialog through SmsDialogCallback.
	 */
	void verifyCaptcha(String code) {
		showLoading();
		ApiClient.getInstance().checkCaptcha(code, captchaId, new SmsDialogCallback(this, this));
	}

	private void loadCaptcha() {
		ApiClient.getInstance().queryCaptcha(new CaptchaCallback(this, this));
	}

	private void queryCardByNumber(String cardNo, boolean hideError) {
		ApiClient.getInstance().queryCardBank(cardNo, new CardInfoResponseCallback(this, this, hideError));
	}

	@Touch(R.id.linear_bnk)
	final void secondViewTouched() {
		bankLayout.setFocusable(true);
		bankLayout.setFocusableInTouchMode(true);
		bankLayout.requestFocus();
	}

	/**
	 * Same focus pull as secondViewTouched.
	 */
	@Touch(R.id.layout_name)
	final void firstViewTouched() {
		nameLayout.setFocusable(true);
		nameLayout.setFocusableInTouchMode(true);
		nameLayout.requestFocus();
	}

	/**
	 * Same focus pull as secondViewTouched.
	 */
	@Touch(R.id.layout_book)
	final void thirdViewTouched() {
		bookLayout.setFocusable(true);
		bookLayout.setFocusableInTouchMode(true);
		bookLayout.requestFocus();
	}

	/**
	 * The key is stored and the Base64 captcha is decoded into a bitmap. The typed code is cleared
	 * so that an answer to the earlier picture is not sent with the new key.
	 */
	protected final void showCaptcha(CaptchaResponse response) {
		captchaId = response.getKapKey();
		codeImage.setImageBitmap(ImageUtil.decodeBitmapBytes(Base64Utils.decode(response.getCaptcha())));
		codeInput.setText("");
	}

	@AfterViews
	final void initView() {
		setTitleResId(R.string.ADD_BNK_CRD);
		setLeftBackButton();
		helpView.setText(Html.fromHtml(getString(R.string.TV_PROTOCOL_QUICK_)));
		EditTextUtil.addCardFormatterWithListener(cardNoInput, new CardNumWatcher(this));
		if (extras != null) {
			relFlag = extras.getString("RELFLG");
			// For 01 and 02 the identity is shown masked and locked, while userName and idNumber
			// keep the full values that bindCard sends.
			if ("02".equals(relFlag) || "01".equals(relFlag)) {
				userName = extras.getString("USRCNM");
				idNumber = extras.getString("IDNO");
				nameInput.setText(StringUtils2.maskName(userName));
				// Keep the first three and last two characters of the ID number visible
				String idNo = idNumber;
				String maskedId;
				// Examples: 12345 gives * + 23 + * = *23*, and a two-character ID gives **. An
				// 18-character ID keeps its first 3 and last 2 characters around 13 stars. A
				// length of 0 or 1 shows nothing.
				if (idNo.length() <= 5 && idNo.length() >= 2) {
					maskedId = "*" + idNo.substring(1, Math.max(1, idNo.length() - 2)) + "*";
				} else if (idNo.length() > 5) {
					String stars = "";
					for (int i = 0; i < idNo.length() - 5; i++) {
						stars = stars + "*";
					}
					maskedId = idNo.substring(0, 3) + stars + idNo.substring(idNo.length() - 2, idNo.length());
				} else {
					maskedId = "";
				}
				masterIdInput.setText(maskedId);
				nameInput.setEnabled(false);
				masterIdInput.setEnabled(false);
				setFormStyle(false);
			} else {
				nameInput.setEnabled(true);
				masterIdInput.setEnabled(true);
				setFormStyle(true);
			}
		}
		Calendar calendar = Calendar.getInstance();
		month = calendar.get(Calendar.MONTH);
		year = calendar.get(Calendar.YEAR);
		dateHelper = new YearMonthPickerDialog(context, new ExpiryDateSetListener(this), year, month);
		expDateInput.setOnFocusChangeListener(new ExpiryDateFocusListener(this));
		expDateInput.setOnClickListener(new ExpiryDateClickListener(this));
		loadCaptcha();

		ConfirmDialogListener c = new ConfirmDialogListener(this);
		submitButton.setCallback(c);
		submitButton.setOnClickListener(submitButton.getOnClickListener());
		getCardNoImage.setOnClickListener(new BankCardScanClickListener(this));
	}

	/**
	 * Requests the allowed-bank list with the argument "50", and passes both flags and verify_code
	 * to BindCardResponseCallback.
	 */
	void loadCardTypes(boolean flag, boolean showPwdDialog, String verify_code) {
		ApiClient.getInstance().queryAllowedBanks("50",
				new BindCardResponseCallback(this, this, flag, showPwdDialog, verify_code));
	}

	/**
	 * Scans for an entry whose cardType and bankNo both equal the current card's. A miss on the
	 * last entry means there is no match, and the method returns false. The refusal is shown as a
	 * toast when showPwdDialog is true; otherwise it goes into psView, plus a toast when flag is
	 * true. Example: entries (0,A) and (1,B), with cardType 1 and bankNo B, skip index 0 and match
	 * at index 1. An empty list skips the loop and returns true with nothing sent.
	 */
	protected final boolean validateBankCard(boolean flag, BankListResponse response, boolean showPwdDialog,
			String verify_code) {
		ArrayList<BankItem> arraylist = response.getBanks();
		int i = 0;
		while (i < arraylist.size()) {
			BankItem bankitem = arraylist.get(i);
			if (!bankitem.cardType.equals(cardType) || !bankitem.bankNo.equals(bankNo)) {
				if (i == arraylist.size() - 1) {
					if (showPwdDialog) {
						showToastResId(R.string.NOT_ALLOWED_BANKCARD);
					} else {
						psView.setText(R.string.NOT_ALLOWED_BANKCARD);
						if (flag) {
							showToastResId(R.string.NOT_ALLOWED_BANKCARD);
						}
					}
					return false;
				}
				i++;
				continue;
			}
			// A match with showPwdDialog true sends the bind request; without it, a match only
			// puts the IDENTITY text in psView.
			if (showPwdDialog) {
				String cardNo = "";
				try {
					cardNo = AesCipher.encrypt(cardNumber);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				String idNo = "";
				try {
					idNo = AesCipher.encrypt(idNumber);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				String idType = UserInfoStore.getUserInfo(this, "ID_TYP");
				if (StringUtils2.isEmpty(idType)) {
					idType = StatusFlags.statusOk;
				}
				showLoading();
				ApiClient.getInstance().bindCard(bankName, expiryDate, cardNo, bankNo, cardType, cvv2,
						idNo, idType, verify_code, phoneNumber, userName,
						new BindCardCallback(this, this));
			} else {
				psView.setText(getString(R.string.IDENTITY));
			}
			break;
		}
		return true;
	}

	/**
	 * Stores bank number, card type and bank name, loads the logo keyed by the lower-cased bank
	 * number with bank2_ic passed along, and chooses the debit or credit form. It ends with
	 * loadCardTypes(flag, false, null), so this check runs with showPwdDialog false.
	 */
	protected final void onBankCardLoaded(BankCardResponse bankcardresponse, boolean flag) {
		bankLayout.setVisibility(View.VISIBLE);
		bankNo = bankcardresponse.getBankNo();
		cardType = bankcardresponse.getCardType();
		bankName = bankcardresponse.getBankName();
		ImageLoader imageloader = ImageLoader.getInstance();
		ImageView imageview = cardImage;
		String s = bankNo.toLowerCase(Locale.ROOT);
		imageloader.showImage(imageview, s, R.drawable.bank2_ic);
		// A card type equal to StatusFlags.statusOkAlt counts as debit: the credit fields are
		// hidden and emptied and DEBIT_CRD is appended to the name; any other type shows them with
		// CREDIT_CRD.
		if (StatusFlags.statusOkAlt.equals(cardType)) {
			creditLayout.setVisibility(View.GONE);
			if (creditLayout.getVisibility() == View.GONE) {
				cvn2Input.setText("");
				expDateInput.setText("");
				cvv2 = "";
				expiryDate = "";
			}
			bankNameView.setText((new StringBuilder()).append(bankName).append(getString(R.string.DEBIT_CRD))
					.toString());
		} else {
			creditLayout.setVisibility(View.VISIBLE);
			bankNameView.setText((new StringBuilder()).append(bankName).append(getString(R.string.CREDIT_CRD))
					.toString());
		}
		loadCardTypes(flag, false, null);
	}

	/**
	 * The text is PLEASE_INPUT, then the masked phone, then GET_SMSCODE. The dialog's code view is
	 * kept for SmsCodeCallback, and its touch-up handler requests a code.
	 */
	protected final void showSmsDialog() {
		passwordDialog = new SmsCodeDialog(this);
		String s = (new StringBuilder(String.valueOf(getString(R.string.PLEASE_INPUT)))).append(
				StringUtils2.maskPhone(phoneNumber)).append(getString(R.string.GET_SMSCODE)).toString();
		passwordDialog.setMessage(s);
		passwordDialog.setOkCallback(new SmsCodeConfirmListener(this));
		smsCodeView = passwordDialog.getSmsCodeView();
		smsCodeView.setiHandleTouchUp(new SmsCodeRequestListener(this));
		passwordDialog.show();
	}

	/**
	 * RELFLG is read again from extras. For 00 or 01 with isSalFlagSet false, a prompt shows and
	 * its button finishes the activity. Otherwise a toast shows and the activity finishes at once;
	 * each path returns result 201.
	 */
	protected final void onBindSucceed() {
		String relFlag = extras.getString("RELFLG");
		if ("00".equals(relFlag) || "01".equals(relFlag)) {
			if (!StringUtils2.isSalFlagSet(context)) {
				PromptDialog promptDialog = PromptDialog.create(this);
				PromptDialog
						.setTitle((new StringBuilder()).append(getString(R.string.TOAST_CERTIFICATE_SUCCEED_TITLE))
								.toString());
				PromptDialog.setMessage(getResources().getString(R.string.BIND_CARD_SUCCEED_TIP));
				PromptDialog.setOkButton((new StringBuilder())
						.append(getString(R.string.PROFIT_TRANSIN_SUCCESS_BTN)).toString(),
						new DialogConfirmClickListener(this, promptDialog));
				promptDialog.show();
			} else {
				showToastResId(R.string.TOAST_CERTIFICATE_SUCCEED);
				setResult(201, null);
				finish();
			}
		} else {
			showToastResId(R.string.BIND_CARD_SUCCEED);
			setResult(201, null);
			finish();
		}
	}

	/**
	 * false gives the grey look used for locked identity fields; true gives the white, dark-text
	 * editable look.
	 */
	private void setFormStyle(boolean isEnable) {
		if (!isEnable) {
			nameLayout.setBackgroundColor(getResources().getColor(R.color.gray_fafafa));
			bookLayout.setBackgroundColor(getResources().getColor(R.color.gray_fafafa));
			nameLabel.setTextColor(getResources().getColor(R.color.gray_a7a5b0));
			cardLabel.setTextColor(getResources().getColor(R.color.gray_a7a5b0));
			nameInput.setTextColor(getResources().getColor(R.color.gray_a7a5b0));
			masterIdInput.setTextColor(getResources().getColor(R.color.gray_a7a5b0));
			nameDivider.setBackgroundColor(getResources().getColor(R.color.gray_d6d6d6));
			bookDivider.setBackgroundColor(getResources().getColor(R.color.gray_d6d6d6));
		} else {
			nameLayout.setBackgroundColor(getResources().getColor(R.color.white));
			bookLayout.setBackgroundColor(getResources().getColor(R.color.white));
			nameLabel.setTextColor(getResources().getColor(R.color.color_464451));
			cardLabel.setTextColor(getResources().getColor(R.color.color_464451));
			nameInput.setTextColor(getResources().getColor(R.color.color_464451));
			masterIdInput.setTextColor(getResources().getColor(R.color.color_464451));
			nameDivider.setBackgroundColor(getResources().getColor(R.color.color_bfbec8));
			bookDivider.setBackgroundColor(getResources().getColor(R.color.color_bfbec8));
		}
	}

	/**
	 * Result codes are checked before the request code. 15 is a bank pick, and 12 is forwarded
	 * with the same data before finishing. Only after those does request 100 with result -1
	 * (RESULT_OK) fill and query a card number, so a request-100 result coded 15 or 12 takes the
	 * earlier branches.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 15) {
			// The upper-cased bank number is the asset key for the displayed name; crdTyp 1 shows
			// the credit fields, 0 hides them, and other values leave them as they were.
			bankNo = data.getStringExtra("BankNo").toUpperCase();
			bankNameView.setText(AssetConfigReader.readAsset(this.context, bankNo));
			cardType = data.getStringExtra("crdTyp");
			if (cardType.equals("1")) {
				creditLayout.setVisibility(View.VISIBLE);
			} else if (cardType.equals("0")) {
				creditLayout.setVisibility(View.GONE);
			}
		} else if (resultCode == 12) {
			setResult(12, data);
			finish();
		} else if (requestCode == 100 && resultCode == -1) {
			String accountNumber = data.getStringExtra("bankNum");
			cardNoInput.setText(accountNumber);
			String cardNo = "";
			try {
				cardNo = AesCipher.encrypt(accountNumber);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			queryCardByNumber(cardNo, false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
