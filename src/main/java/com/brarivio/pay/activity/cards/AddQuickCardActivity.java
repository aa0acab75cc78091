/*
 * Collects bank-card details for three flows and sends them to the server through ApiClient, each
 * request with a QuickCardCallback that reports the outcome. onCreate binds the views, reads the
 * caller's extras (relation flag, origin, card type, user ids) and reshapes the form: the expiry
 * and CVN2 row for card type 1, a real-name layout for origin "0" and a recharge amount field for
 * origin "1". The submit methods read no views; they validate the values already stored on the
 * activity through the check* chain. In that chain the first failing check shows its toast, hides
 * the loading dialog and stops the chain. The send-code button reads the views into those fields,
 * validates them and requests an SMS code, while the bank is picked in BankLogoActivity and comes
 * back through onActivityResult with result code 15.
 */
package com.brarivio.pay.activity.cards;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.YearMonthPickerDialog;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.UnClickedLittleButton;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加银行卡的界面
 */
public class AddQuickCardActivity extends BaseActivity implements View.OnClickListener {
	private final String TAG = "AddBankCardActivity";
	private LinearLayout smsLayout, agreementLayout, addInfoLayout, rechargeLayout;
	private RelativeLayout bankRow;
	private int screenHeight;
	int pendingFlag;
	private LinearLayout scrollLayout, cardTypeLayout, phoneLayout;
	EditText bankNoEdit, cardValidityEdit,  cardCodeEdit, holderNameEdit, holderIdEdit, mobileEdit, smsCodeEdit, rechargeMoneyEdit;
	PassGuardEdit payPwdEdit;
	String rechargeAmount;
	String comeFrom, mobile, lastBankName, userId;
	private TextView bankNameText, protocolText, riskControlText, titleText;
	/**
	 * bankNo holds the selected bank's code in upper case, not the card number; the card number is
	 * cardNo, read from bankNoEdit with its spaces removed.
	 */
	String bankNo, creditTerm, cvn2, holderName, holderId, smsCode,cardNo, relFlag, userNo, bankCode, payPassword;
	Button sendCodeButton;
	String selectedBank;
	/**
	 * Comes from the CARDTYPE extra and stays 0 when it is absent; 1 turns on the expiry and CVN2
	 * checks, and any other value clears those two fields before submitting.
	 */
	int cardType;
	Bundle intentExtras;
	private UnClickedLittleButton submitButton;
	YearMonthPickerDialog datePickerHelper;
	int year, month;
	Dialog progressDialog;
	/**
	 * returnToCaller decides whether a result 12 from request 17 also closes this screen; both
	 * flags start false.
	 */
	boolean returnToCaller, agreed;

	/**
	 * Depth-first search below group that returns the first DatePicker in child order, searching a
	 * nested ViewGroup fully before its next sibling; returns null for a null group or when none
	 * exists.
	 */
	private DatePicker findDatePicker(ViewGroup group) {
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

	// 隐藏软键盘
	private void hideSoftInput(View view) {
		// The window token is null while the view is not attached, so the keyboard is hidden only
		// for an attached view; any exception is swallowed and the call then does nothing.
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
			IBinder windowToken = view.getWindowToken();
			if (windowToken != null) {
				imm.hideSoftInputFromWindow(windowToken, 0);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Every check* method keeps one contract: on failure it toasts its message, hides
	 * loadingDialog and returns true, so callers join them with || and stop at the first bad
	 * field, showing one message at a time.
	 */
	final boolean checkBankNameEmpty() {
		if (StringUtils2.isEmpty(bankNo)) {
			showToast(getString(R.string.ERROR_BNK_NM_NULL));
			loadingDialog.hide();
			return true;
		}
		return false;
	}

	/**
	 * Unlike the others it takes the value as a parameter, so onClick can check the ID field's
	 * text while the submit methods check holderId.
	 */
	private boolean checkIdNoEmpty(String idno) {
		if (StringUtils2.isEmpty(idno)) {
			showToast(getString(R.string.ERROR_ID_ILLEGAL));
			loadingDialog.hide();
			return true;
		}
		return false;
	}

	final boolean checkBankNoEmpty() {
		if (StringUtils2.isEmpty(cardNo)) {
			showToast(getString(R.string.ERROR_BNK_NO_NULL));
			loadingDialog.hide();
			return true;
		}
		return false;
	}

	/**
	 * Dereferences cardNo, so it follows checkBankNoEmpty in every chain; only a minimum is
	 * enforced, e.g. 15 characters fail and 19 pass.
	 */
	final boolean checkCardNoLength() {
		if (cardNo.length() < 16) {
			showToast(getString(R.string.ERROR_CARD_LENGTH));
			loadingDialog.hide();
			return true;
		}
		return false;
	}

	final boolean checkHolderNameEmpty() {
		if (StringUtils2.isEmpty(holderName)) {
			showToast(getString(R.string.ERROR_NM_NULL));
			loadingDialog.hide();
			return true;
		}
		return false;
	}
	final boolean checkMobileEmpty() {
		if (StringUtils2.isEmpty(mobile)) {
			showToast(getString(R.string.ERROR_MOB_NULL));
			loadingDialog.hide();
			return true;
		}
		return false;
	}
	/**
	 * Exactly 11 characters are required; the number's format is checked later by
	 * StringUtils2.isMobileNumber.
	 */
	final boolean checkMobileLength() {
		if (mobile.length() != 11) {
			loadingDialog.hide();
			showToast(getString(R.string.ERROR_MOB_LENGTH_ILLEGAL));
			return true;
		}
		return false;
	}
	final boolean checkCreditTermEmpty() {
		if (StringUtils2.isEmpty(creditTerm)) {
			showToast(getString(R.string.ERROR_CREDIT_TERM_NULL));
			loadingDialog.hide();
			return true;
		}
		return false;
	}
	/**
	 * creditTerm must be exactly 4 characters and cvn2 exactly 3; both are only checked when
	 * cardType is 1.
	 */
	final boolean checkCreditTermLength() {
		if (creditTerm.length() != 4) {
			showToast(getString(R.string.ERROR_CREDIT_TERM_ILLEGAL));
			loadingDialog.hide();
			return true;
		}
		return false;
	}
	final boolean checkCvn2Empty() {
		if (StringUtils2.isEmpty(cvn2)) {
			showToast(getString(R.string.ERROR_CREDIT_CNN_NULL));
			loadingDialog.hide();
			return true;
		}
		return false;
	}
	final boolean checkCvn2Length() {
		if (cvn2.length() != 3) {
			showToast(getString(R.string.ERROR_CREDIT_CNN_ILLEGAL));
			loadingDialog.hide();
			return true;
		}
		return false;
	}

	// 实名认证提交
	void submitRealNameAuth() {
		// Real-name verification checks the bank, card number and holder name, plus the credit
		// fields for card type 1; the ID and mobile are not validated on this path.
		if (checkBankNameEmpty() || checkBankNoEmpty() || checkHolderNameEmpty()) {
			return;
		}
		if (cardType == 1) {
			if (checkCreditTermEmpty() || checkCreditTermLength()
					|| checkCvn2Empty() || checkCvn2Length()) {
				return;
			}
		} else {
			cvn2 = "";
			creditTerm = "";
		}
		// The ID and card number go out AES-encrypted through AesCipher; if the encoding is
		// unsupported the exception is printed and the empty string goes in its place.
		String temp_hold_id = "";
		try {
			temp_hold_id = AesCipher.encrypt(holderId);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String temp_card_no = "";
		try {
			temp_card_no = AesCipher.encrypt(cardNo);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The dialog is shown only once validation has passed, since each failing check hides it;
		// the callback is given TOAST_CERTIFICATE_SUCCEED as its success message.
		loadingDialog.show();
		ApiClient.getInstance();
		ApiClient.verifyRealName(holderName, "00", temp_hold_id,
				String.valueOf(cardType), temp_card_no, bankNo, cvn2,
				creditTerm, mobile, new QuickCardCallback(this, R.string.TOAST_CERTIFICATE_SUCCEED, true));
	}

	// 绑卡并充值
	void submitBindAndRecharge() {
		// Binding with recharge checks every card and holder field, including card length, ID and
		// an 11-character mobile, before it looks at the SMS code and amount.
		if (checkBankNameEmpty() || checkBankNoEmpty() || checkCardNoLength()
				|| checkHolderNameEmpty() || checkIdNoEmpty(holderId)
				|| checkMobileEmpty() || checkMobileLength()) {
			return;
		}
		// The amount is validated only once an SMS code has been entered; without a code the user
		// is asked for it first.
		if (smsCode != null && !"".equals(smsCode)) {
			if (StringUtils2.isEmpty(rechargeAmount)) {
				loadingDialog.hide();
				showToast(getString(R.string.ERROR_RECHARGE_AMOUNT_NULL));
			} else if (StringUtils2.isZeroString(rechargeAmount)) {
				showToastResId(R.string.ERROR_AMOUNT_0);
			} else {
				if (cardType == 1) {
					if (checkCreditTermEmpty() || checkCreditTermLength()
							|| checkCvn2Empty() || checkCvn2Length()) {
						return;
					}
				} else {
					cvn2 = "";
					creditTerm = "";
				}
				if (StringUtils2.isMobileNumber(mobile)) {
					// 金额由元转换为分
					String amountInFen = String.valueOf((int) Math.round(Double.parseDouble(rechargeAmount) * 100.0));
					Map<String, String> params = new HashMap<>();
					params.put("VERSION", "1.0");
					params.put("USRID", userId);
					params.put("USRNO", userNo);
					params.put("BNKNO", bankNo);
					params.put("CARDNO", cardNo);
					params.put("BNKPHONE", mobile);
					params.put("CRDHOLDERNM", holderName);
					params.put("IDTYP", "01");
					params.put("ID_NO", holderId);
					params.put("PAYPSW", payPassword);
					params.put("RECHARGE_AMT", amountInFen);
					params.put("VERCD", smsCode);
					loadingDialog.show();
					ApiClient.getInstance();
					// The request carries the payment password, the fen amount and the SMS code
					// along with the card and holder details.
					ApiClient.bindCardAndRecharge("1.0", userId, userNo, payPassword,
							holderName, cardNo, mobile, bankNo, "01", holderId,
							amountInFen, smsCode, "0", new QuickCardCallback(this, R.string.BIND_CARD_SUCCEED, true));
				} else {
					mobileEdit.setText("");
					showToast(getString(R.string.ERROR_OBLIGATE_MOB_ILLEGAL));
				}
			}
		} else {
			loadingDialog.hide();
			showToast(getString(R.string.ERROR_SMS_CODE_NULL));
		}
	}

	// 绑定快捷卡
	void submitBindCard() {
		// Runs the same full checks as binding with recharge but needs no amount; smsCode is sent
		// as it stands, empty or not.
		if (checkBankNameEmpty() || checkBankNoEmpty() || checkCardNoLength()
				|| checkHolderNameEmpty() || checkIdNoEmpty(holderId)
				|| checkMobileEmpty() || checkMobileLength()) {
			return;
		}
		if (cardType == 1) {
			if (checkCreditTermEmpty() || checkCreditTermLength()
					|| checkCvn2Empty() || checkCvn2Length()) {
				return;
			}
		} else {
			cvn2 = "";
			creditTerm = "";
		}
		// A mobile that passes the length check but fails isMobileNumber is cleared from the field
		// so the user can retype it.
		if (StringUtils2.isMobileNumber(mobile)) {
			loadingDialog.show();
			String temp_hold_id = "";
			try {
				temp_hold_id = AesCipher.encrypt(holderId);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String temp_card_no = "";
			try {
				temp_card_no = AesCipher.encrypt(cardNo);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			ApiClient.getInstance();
			ApiClient.bindQuickCard(bankNo, temp_card_no, cvn2, creditTerm, mobile,
					String.valueOf(cardType), smsCode, holderName, "00",
					temp_hold_id, bankCode, new QuickCardCallback(this, R.string.BIND_CARD_SUCCEED, true));
		} else {
			mobileEdit.setText("");
			showToast(getString(R.string.ERROR_OBLIGATE_MOB_ILLEGAL));
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 15 comes back from the bank list opened in onClick: its BankNo extra is
		// upper-cased into bankNo, and the bank name is read from assets keyed by that code. data
		// is dereferenced, so this result must carry an Intent with extras.
		if (resultCode == 15) {
			Bundle extras = data.getExtras();
			bankNo = extras.getString("BankNo").toUpperCase();
			bankNameText.setText(AssetConfigReader.readAsset(context, bankNo.toUpperCase()));
		}
		// 如果requestCode是17，只有在returnToCaller时才返回上级页面。
		if (resultCode == 12
				&& (requestCode != 17 || returnToCaller)) {
			// The same Intent is passed up unchanged; e.g. request 15 with result 12 closes this
			// screen as well.
			setResult(12, data);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ry_bnk_to_list:// 选择银行卡列表
			// Request code 15 matches the result handled in onActivityResult; the incoming extras
			// are handed on, so the list sees the same COME and CARDTYPE values.
			openPageForResult(BankLogoActivity.class, null, intentExtras, 15);
			break;
		case R.id.btn_recoverMessage:
			// Read as plain text because bankNoEdit is set up by EditTextUtil.addCardFormatter.
			cardNo = EditTextUtil.getTextNoSpaces(bankNoEdit);
			holderName = holderNameEdit.getText().toString().trim();
			// A locked ID field shows the masked number; the full one came with the extras.
			if (holderIdEdit.isEnabled()) {
				holderId = holderIdEdit.getText().toString().trim();
			}
			mobile = mobileEdit.getText().toString().trim();

			// This is where smsCode is filled, so the submit methods see whatever was typed at the
			// last code request.
			smsCode =  smsCodeEdit.getText().toString().trim();

			// Only the CVN2 is read for credit cards; creditTerm is used as already stored on the
			// activity.
			if (cardType == 1) {
				cvn2 =  cardCodeEdit.getText().toString().trim();
				new StringBuilder(" ").append(creditTerm)
				.append(" ").append(cvn2);
			}


			// The dialog is shown before validating, so each failing check has a dialog to hide.
			loadingDialog.show();
			if (checkBankNameEmpty() || checkBankNoEmpty() || checkCardNoLength()
					|| checkHolderNameEmpty()
					|| checkIdNoEmpty(holderIdEdit.getText().toString())) {
				return;
			}

			// Re-read without trim, so spaces around the number count toward the 11 characters
			// checked by checkMobileLength.
			mobile = mobileEdit.getText().toString();
			if (checkMobileEmpty() || checkMobileLength()) {
				return;
			}
			// 若为信用卡时做以下验证
			if (cardType == 1) {
				if (checkCreditTermEmpty() || checkCreditTermLength()
						|| checkCvn2Empty() || checkCvn2Length()) {
					return;
				}
			} else {
				cvn2 = "";
				creditTerm = "";
			}
			
			boolean hasError = false;

			// An invalid mobile is cleared so the user can retype it.
			if (!StringUtils2.isMobileNumber(mobile)) {
				mobileEdit.setText("");
				hasError = true;
				showToast(getString(R.string.ERROR_MOB_ILLEGAL));
				loadingDialog.hide();
			}
			if (!hasError) {
				String temp_hold_id = "";
				try {
					temp_hold_id = AesCipher.encrypt(holderId);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				ApiClient.getInstance();
				// The SMS request carries the stored "tempUserMbl" value as well as the typed bank
				// mobile; its callback shows SMS_TOS and gets false where the submit callbacks get
				// true.
				ApiClient.sendSmsCode(bankNo, "4", 
						UserInfoStore.getUserInfo(this, "tempUserMbl"), cvn2, "00", temp_hold_id,
						cardNo, creditTerm, mobile,
						String.valueOf(cardType), holderName,
						new QuickCardCallback(this, R.string.SMS_TOS, false));
			}
			break;
		case R.id.textView1:
			// Opens HtmlProtocolActivity with TO_HTML set to 1.
			openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML",
					Integer.valueOf(1), false);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_bank_cards);
		// Registers this screen in the shared ActivityStack list.
		ActivityStack.activities.add(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels; // 屏幕高度
		bankRow = (RelativeLayout) findViewById(R.id.ry_bnk_to_list);// 选择银行卡列表
		cardTypeLayout = (LinearLayout) findViewById(R.id.ly_date_cvn2);

		smsLayout = (LinearLayout) findViewById(R.id.ly_shortMessage);
		agreementLayout = (LinearLayout) findViewById(R.id.ly_Agreement);
		phoneLayout = (LinearLayout) findViewById(R.id.ly_phone);
		addInfoLayout = (LinearLayout) findViewById(R.id.ly_addInfo);
		riskControlText = (TextView) findViewById(R.id.tv_RiskControl);
		protocolText = (TextView) findViewById(R.id.textView1);
		bankNameText = (TextView) findViewById(R.id.tv_bankNM);
		bankNoEdit = (EditText) findViewById(R.id.tv_bankNo);
		cardValidityEdit = (EditText) findViewById(R.id.edt_cardValidity);
		cardCodeEdit = (EditText) findViewById(R.id.edt_cardCode);
		holderNameEdit = (EditText) findViewById(R.id.edt_masterName);
		holderIdEdit = (EditText) findViewById(R.id.edt_masterID);
		mobileEdit = (EditText) findViewById(R.id.edt_masterTel);
		smsCodeEdit = (EditText) findViewById(R.id.edt_shortMessage);
		sendCodeButton = (Button) findViewById(R.id.btn_recoverMessage);
		submitButton = (UnClickedLittleButton) findViewById(R.id.btn_submit);
		titleText = (TextView) findViewById(R.id.tv_title);
		rechargeLayout = (LinearLayout) findViewById(R.id.ly_rechargeMoney);
		rechargeMoneyEdit= (EditText) findViewById(R.id.edt_rechargeMoney);
		payPwdEdit = (PassGuardEdit) findViewById(R.id.edt_payPwd);
		scrollLayout = (LinearLayout) findViewById(R.id.scroll_main);
		// The PassGuard password field is linked to the scroll_main container before
		// PassGuardHelper initialises it.
		payPwdEdit.needScrollView(true);
		payPwdEdit.setScrollView(findViewById(R.id.scroll_main));
		PassGuardHelper.initPassGuard(payPwdEdit, false);
		// 卡号格式化
		EditTextUtil.addCardFormatter(bankNoEdit);

		// Without extras, relFlag, comeFrom and the user ids stay null and cardType stays 0, which
		// gives the debit form with no origin-specific layout.
		intentExtras = getIntent().getExtras();
		if (intentExtras != null) {
			relFlag = intentExtras.getString("RELFLG");
			comeFrom = intentExtras.getString("COME");
			cardType = intentExtras.getInt("CARDTYPE");
			userId = intentExtras.getString("USRID");
			userNo = intentExtras.getString("USRNO");
			// For relFlag "01" or "02" the name and ID come from extras and both fields are
			// locked; otherwise holderId is read from the field.
			if ("01".equals(relFlag) || "02".equals(relFlag)) {
				holderName = intentExtras.getString("USRCNM");
				holderId = intentExtras.getString("IDNO");
				holderNameEdit.setText(holderName);
				// Only the display goes through formatIdNo; holderId keeps the value from the
				// extras, and that value is what gets sent.
				holderIdEdit.setText(StringUtils2.formatIdNo(holderId));
				holderNameEdit.setEnabled(false);
				holderNameEdit.setClickable(false);
				holderNameEdit.setFocusable(false);
				holderIdEdit.setEnabled(false);
				holderIdEdit.setClickable(false);
				holderIdEdit.setFocusable(false);
			}
		}

		// Values other than 0 and 1 leave the expiry and CVN2 row as the layout declares it.
		switch (cardType) {
		case 0:// 储蓄卡
			cardTypeLayout.setVisibility(View.GONE);
			break;
		case 1:// 信用卡
			cardTypeLayout.setVisibility(View.VISIBLE);
			break;

		}

		bankRow.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);

		// The submit button reports through QuickCardSubmitCallback, not through this activity's
		// onClick.
		QuickCardSubmitCallback cb = new QuickCardSubmitCallback(this);
		submitButton.setCallback(cb);
		submitButton.setOnClickListener(submitButton.getOnClickListener());

		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based, e.g. 0 for January; year and month start the expiry picker
		// at the current date.
		month = c.get(Calendar.MONTH);

		year = c.get(Calendar.YEAR);

		progressDialog = new Dialog(this, R.style.LoadingProgressDialog);

		// One listener serves the picker's result and also the expiry field's focus and click
		// events.
		CardValidityListener validityListener = new CardValidityListener(this);
		datePickerHelper = new YearMonthPickerDialog(context, validityListener, year, month);

		// *****************************日期选择器**************************************************
		cardValidityEdit.setOnFocusChangeListener(validityListener);
		cardValidityEdit.setOnClickListener(validityListener);

		protocolText.setOnClickListener(this);

		// 实名认证界面跳转
		if ("0".equals(comeFrom)) {
			// Origin "0" narrows the bank row with 15 dp side margins, hides the SMS, agreement
			// and risk texts, and relabels the screen for real-name verification.
			LinearLayout.LayoutParams bankRowParams =(LinearLayout.LayoutParams) bankRow.getLayoutParams();
			bankRowParams.leftMargin = ViewUtils.dipToPx(this, 15);
			bankRowParams.rightMargin = ViewUtils.dipToPx(this, 15);
			bankRow.setLayoutParams(bankRowParams);

			riskControlText.setVisibility(View.GONE);
			smsLayout.setVisibility(View.GONE);
			agreementLayout.setVisibility(View.GONE);
			bankRow.setBackgroundResource(R.drawable.button_srk660px);
			addInfoLayout.setBackgroundResource(R.drawable.button_srksil660px);
			titleText.setText(getString(R.string.TITLE_REAL_NM_CERTIFICATE));
			submitButton.setText(getString(R.string.BTN_REAL_NM_CERTIFICATE));
		}

		// 账户充值界面跳转
		if ("1".equals(comeFrom)) {
			// Origin "1" shows the recharge amount field and reports each change in it to
			// RechargeAmountWatcher.
			rechargeLayout.setVisibility(View.VISIBLE);
			rechargeMoneyEdit.addTextChangedListener(new RechargeAmountWatcher(this));
		}

	}
}
