/*
 * Repays a saved credit card chosen on the card list, whose CreditCardModle arrives in extras
 * under "CREDITCARD". onCreate decrypts the card number, fills the header and chooses the mode
 * from the card owner: owner "0" sets isBalancePay and hides the SMS code row, and any other owner
 * shows it. onSubmitClicked validates repayAmount, then either verifies a 4-character SMS code or,
 * in balance mode, checks the card through checkRepaymentCard. The fee query, pay dialog,
 * payment-way choice in onActivityResult and submitPayment then share repayAmount, serviceCharge,
 * cardNo and bankNo. showPayDialog must run before onActivityResult or submitPayment, since both
 * read payDialog.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.result.ResultPayActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.encrypt.CreditCardModle;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.BankItem;
import com.brarivio.pay.http.response.BankListResponse;
import com.brarivio.pay.http.response.FeeResponse;
import com.brarivio.pay.http.response.SmsCodeResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.util.SmsCodeViewTimer;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.ToastUtil;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.view.SmsCodeView;
import com.brarivio.pay.view.UnClickedLittleButton;
import com.brarivio.pay.view.dialog.RepaymentPasswordPopup;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 还款给XX银行
 * 
 */
public class NewCreditCardRepaymentActivity extends BaseActivity {
	
	private TextView bankNameText, bankNoText, userNameText, arrivalTipText, protocolText;
	private ImageView cardImage;
	RelativeLayout mainLayout;
	EditText paymentEdit;
	UnClickedLittleButton submitButton;
	private LinearLayout codeLayout;
	EditText smsCodeEdit;
	SmsCodeView smsCodeView;
	CreditCardModle card;
	RepaymentPasswordPopup payDialog;
	PassGuardEdit passwordEdit;
	/**
	 * Available balance from DRW_BAL; it starts empty and becomes null when the key is missing, so
	 * submitPayment checks it with isNotBlank before parsing.
	 */
	private String balance = "";
	
	/**
	 * Amounts are kept as decimal strings. serviceCharge starts at "0" so the totals in
	 * showPayDialog and showPayResult still parse before any fee has been loaded.
	 */
	String repayAmount,serviceCharge = "0",cardNumber,bankCode,agreementNo,channelNo,totalAmount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit_card_repayment_new);
		ActivityStack.activities.add(this);
		if (null != extras) {
			card = (CreditCardModle) extras.getSerializable("CREDITCARD");
			try {
				// Card numbers arrive AES-encrypted; the clear number is used only for the last
				// four digits shown in the header, the pay dialog and the result extras.
				cardNumber = AesCipher.decrypt(card.getCardNo());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// USRID doubles as the SMS mobile number when it looks like one; otherwise the stored
			// tempUserMbl value is used.
			userId = extras.getString("USRID");
			balance = extras.getString("DRW_BAL");
		}

		setTitleResId(R.string.TITLE_CREDIT_PAYMENT);
		setLeftBackButton();

		mainLayout = (RelativeLayout) findViewById(R.id.layout_main);

		cardImage = (ImageView) findViewById(R.id.img_card);
		bankNameText = (TextView) findViewById(R.id.tv_bankNM);
		bankNoText = (TextView) findViewById(R.id.tv_bankNo);
		userNameText = (TextView) findViewById(R.id.tv_userName);
		paymentEdit = (EditText) findViewById(R.id.edt_payment);
		arrivalTipText = (TextView) findViewById(R.id.tv_toAccountTimeTip);
		submitButton = (UnClickedLittleButton) findViewById(R.id.btn_submit);

		protocolText = (TextView) findViewById(R.id.tv_protocal);

		codeLayout = (LinearLayout) findViewById(R.id.linear_code);
		smsCodeEdit = (EditText) findViewById(R.id.edt_code);
		smsCodeView = (SmsCodeView) findViewById(R.id.smscode_view);

		protocolText.setText(Html.fromHtml(getResources().getString(R.string.CREDIT_REPAY_PROTOCOL_)));
		arrivalTipText.setText(Html.fromHtml(getResources().getString(R.string.REAL_TIME_MONEY)));
		protocolText.setOnClickListener(new ProtocolClickListener(this));

		smsCodeView.setiHandleTouchUp(new RepaymentInputCallback(this));
		final RepaymentConfirmCallback listener = new RepaymentConfirmCallback(this);
		submitButton.setCallback(listener);
		submitButton.setOnClickListener(submitButton.getOnClickListener());

		paymentEdit.addTextChangedListener(new RepaymentAmountWatcher(this));
		smsCodeEdit.addTextChangedListener(new RepaymentButtonWatcher(this));

		bankNameText.setText(card.getBankName());
		// Shows only the last four digits, e.g. a number ending 5678 displays LAST_NUM followed by
		// 5678; cardNumber needs at least four characters.
		bankNoText.setText(getString(R.string.LAST_NUM) + cardNumber.substring(cardNumber.length() - 4));
		userNameText.setText(card.getDecryptedCardName());

		// Owner "0" selects balance mode with no SMS step; this flag later steers onSubmitClicked,
		// isAmountValid and submitPayment.
		if ("0".equals(card.getCardOwner())) {
			isBalancePay = true;
			codeLayout.setVisibility(View.GONE);
		} else {
			isBalancePay = false;
			codeLayout.setVisibility(View.VISIBLE);
		}
		// Locale.ROOT keeps the lowercased bank code the same under every device locale, so the
		// image key does not shift with locale-specific casing rules.
		ImageLoader.getInstance().showImage(cardImage, card.getBankNo().toLowerCase(Locale.ROOT), R.drawable.bank2_ic);
		// Submit starts disabled; nothing in onCreate enables it.
		submitButton.setEnabled(false);
	}

	private Handler handler = new NewCreditCardRepaymentHandler(this);

	 boolean isBalancePay = true;
	/**
	 * In balance mode any amount, even an empty one, counts as valid; otherwise only a non-empty
	 * amount does.
	 */
	public final boolean isAmountValid(String amount) {
		boolean isValid;
		if (isBalancePay) {
			isValid = true;
		} else {
			isValid = !StringUtils2.isEmpty(amount);
		}
		return isValid;
	}

	/***
	 * 最大还款金额
	 */
	private final int maxAmount = 50000;
	/***
	 * 最小还款金额
	 */
	private final int minAmount = 500;
	Money amountHolder;
	boolean smsVerified;

	/**
	 * Balance-mode path of onSubmitClicked: instead of an SMS check, the card is checked with the
	 * server using its encrypted number, bank code, holder name and a fresh request id.
	 */
	final void payWithoutSmsCode() {
		showLoading();
		ApiClient.getInstance().checkRepaymentCard(card.getCardNo(), card.getBankNo(), card.getDecryptedCardName(), StringUtils2.generateId(),
				new RepaymentRefreshCallback(this, this));
	}

	/**
	 * Only checks that repayAmount is non-empty, with ERROR_CREDIT_AMOUNT as the toast; the zero
	 * and sign checks live in onSubmitClicked.
	 */
	final boolean validateAmount() {
		boolean isValid = true;
		if (StringUtils2.isEmpty(repayAmount)) {
			isValid = false;
			showToast(getString(R.string.ERROR_CREDIT_AMOUNT));
		}
		return isValid;
	}

	private String smsToken;
	/**
	 * A code is requested only after the amount passes validateAmount, so no SMS is sent for an
	 * empty amount.
	 */
	void sendSmsCode() {
		if (validateAmount()) {
			String mobile = StringUtils2.isMobileNumber(userId) ? userId : UserInfoStore.getUserInfo(context, "tempUserMbl");
			showLoading();
			ApiClient.getInstance().sendSmsCode("10", mobile, new NewCreditCardRepaymentInfoCallback(this, this));
		}
	}

	// 校验金额和短信验证码后提交
	void onSubmitClicked() {
		if (validateAmount()) {
			// Rejects zero first, then any amount that parses to zero or less, so "-5" is stopped
			// here as well.
			if (StringUtils2.isZeroString(repayAmount)) {
				showToast(getString(R.string.ERROR_AMOUNT_0));
			} else {
				amountHolder = new Money(repayAmount);
				if (StringUtils2.toDouble(repayAmount) <= 0) {
					showToast(getString(R.string.ERROR_AMOUNT_0));
				} else if (!isBalancePay) {
					String code = smsCodeEdit.getText().toString();
					if (code != null && !"".equals(code)) {
						// The code must be exactly four characters; "123" or "12345" shows
						// ERROR_SMS_CODE_LENGTH without any request.
						if (code.length() != 4) {
							showToast(getString(R.string.ERROR_SMS_CODE_LENGTH));
						} else {
							// Uses the same mobile choice as sendSmsCode, so verification targets
							// the number the code was sent to.
							String mobile = StringUtils2.isMobileNumber(userId) ? userId : UserInfoStore.getUserInfo(context, "tempUserMbl");
							showLoading();
							ApiClient.getInstance().verifySmsCode("10", mobile, code, new NewCreditCardRepaymentRefreshCallback(this, this));
						}
					} else {
						showToast(getString(R.string.ERROR_SMS_CODE_NULL));
					}
				} else {
					payWithoutSmsCode();
				}
			}
		}
	}

	protected final void onSmsCodeSent(SmsCodeResponse response) {
		smsToken = response.getResendTime();
		// The countdown length comes from Config.sessionTimeout, and the running timer is held in
		// smsCountdown.
		smsCountdown = ViewUtils.createViewTimer(smsCodeView, Config.sessionTimeout);
		smsCountdown.start();
		showToast(getString(R.string.TOAST_CREDIT_SMS_PS));
	}

	private SmsCodeViewTimer smsCountdown;

	// 弹出支付确认窗口
	void showPayDialog() {
		// A new dialog is built on every call and replaces payDialog, which onActivityResult and
		// submitPayment then read.
		payDialog = new RepaymentPasswordPopup(this);
		payDialog.setConfirmText(getResources().getString(R.string.CONFIRM_PAY_MONEY));
		payDialog.setTitleText(getString(R.string.ERROR_PWD_NULL));
		payDialog.setMessage(getString(R.string.TO) + card.getDecryptedCardName() + getString(R.string.SYMBOL_BRACKET_LEFT_)
				+ cardNumber.substring(cardNumber.length() - 4) + getString(R.string.SYMBOL_BRACKET_RIGHT_)
				+ getString(R.string.TV_REPAY_));
		// The displayed total is amount plus fee as doubles, e.g. repayAmount "1000" and
		// serviceCharge "2.5" give 1002.5 before formatting, so serviceCharge must already hold
		// the fee.
		totalAmount = StringUtils2.formatAmountOrEmpty(String.valueOf(Double.parseDouble(repayAmount)
				+ Double.parseDouble(serviceCharge)));
		payDialog.setMoneyText(getString(R.string.TV_REPAY_AMOUNT) + totalAmount + getString(R.string.yuan));
		passwordEdit = payDialog.getPasswordEdit();
		payDialog.setConfirmCallback(new PasswordConfirmAction(this));
		payDialog.setTypeClickListener(new RepaymentWayClickListener2(this));
		// The initial payment way follows the card owner: balance for owner "0", otherwise the
		// CREDIT_OTHER_WAY prompt, which submitPayment refuses until a card is picked.
		if ("0".equals(card.getCardOwner())) {
			payDialog.setTypeText(getString(R.string.TV_CREDIT_BALANCE_PAY));
		} else {
			payDialog.setTypeText(getResources().getString(R.string.CREDIT_OTHER_WAY));
		}
		payDialog.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
	}
	
	protected final void submitPayment() {
		// When balance is chosen, the amount alone may not exceed the balance; the fee is added in
		// the later check.
		if (payDialog.getTypeView().getText().toString().equals(getString(R.string.TV_CREDIT_BALANCE_PAY))) {
			if (StringUtils2.isNotBlank(balance) && Double.parseDouble(repayAmount) > Double.parseDouble((balance))) {
				showToastResId(R.string.ERROR_CREDIT_OTHER_WAY);
				return;
			}
		}
		// "01" stays when a debit card was picked, and "02" is used for balance payment.
		String payType = "01";
		if (!isBalancePay) {// 需要sms校验
			// In SMS mode, a type text that still reads CREDIT_OTHER_WAY means no way was chosen,
			// so payment stops here.
			if (payDialog.getTypeView().getText().toString().equals(getString(R.string.CREDIT_OTHER_WAY))) {
				ToastUtil.showResourceToast(context, R.string.CREDIT_OTHER_WAY);
				return;
			}
		} else {
			if (payDialog.getTypeView().getText().toString().equals(getString(R.string.TV_CREDIT_BALANCE_PAY))) {
				payType = "02";
				boolean flag = true;
				// Example: with repayAmount "1000", serviceCharge "2.5" and balance "1001", the
				// first check passes (1000 ≤ 1001) but 1002.5 > 1001 here, so
				// ERROR_CREDIT_AMOUNT_WRONG is shown; BigDecimal keeps the comparison exact.
				if (StringUtils2.isNotBlank(balance) && StringUtils2.isNotBlank(repayAmount) && StringUtils2.isNotBlank(serviceCharge)) {
					BigDecimal bal = new BigDecimal(balance);
					if (new BigDecimal(repayAmount).add(new BigDecimal(serviceCharge)).compareTo(bal) > 0) {
						showToastResId(R.string.ERROR_CREDIT_AMOUNT_WRONG);
						flag = false;
					}
				} else {
					// A blank value among balance, amount and fee stops the payment.
					showToast(getString(R.string.ERROR_DATA_WRONG));
					flag = false;
				}
				if (!flag) {
					return;
				}
			}
		}
		// The dialog is closed only after every check passes, so a failed check leaves it open for
		// another choice.
		payDialog.dismiss();
		showLoading();
		
		// epc stays empty when no debit card number was chosen, as with balance payment, where
		// onActivityResult clears cardNo.
		String epc = "";
		try {
			if (StringUtils2.isNotBlank(cardNo))
				epc = AesCipher.encrypt(cardNo);
		} catch (UnsupportedEncodingException e) {
			dismissLoading();
			e.printStackTrace();
		}
		ApiClient.getInstance().repayCreditCard(card.getCardNo(), agreementNo, epc, bankNo, repayAmount, channelNo, card.getDecryptedCardName(), payType,
				StringUtils2.generateId(), new NewCreditCardRepaymentLoadCallback(this, this));
	}

	protected final void onServiceChargeLoaded(FeeResponse response) {
		dismissLoading();
		// String.valueOf of a double always carries a fraction or exponent, e.g. 2.0, and
		// BigDecimal in showPayResult parses both forms.
		serviceCharge = String.valueOf(StringUtils2.toDouble(response.getFee()));
		// The next step runs through the handler's message 0, not here.
		handler.sendEmptyMessage(0);
	}

	void queryCreditCard() {
		ApiClient.getInstance().queryCreditCard(card.getCardNo(), new RepaymentQueryCallback(this, this));
	}

	void queryBankList() {
		ApiClient.getInstance().queryBankList("50", new CardAllowedCallback(this, this));
	}

	void queryServiceCharge() {
		showLoading();
		// The fee is queried for the current repayAmount, so the amount must be set before this
		// call.
		ApiClient.getInstance().queryServiceCharge(repayAmount, "04", new NewCreditCardRepaymentResultCallback(this, this));
	}

	/**
	 * Example: with bankCode "X" and agreementNo "Y", only an entry whose cardType is "X" and
	 * bankNo is "Y" counts; the loop stops at the first match, and an empty list gives false.
	 */
	protected final boolean isCardListed(BankListResponse response) {
		boolean isRegistered = false;
		ArrayList<BankItem> cards = response.getBanks();
		for (int i = 0; i < cards.size(); i++) {
			BankItem bank = cards.get(i);
			if (bank.cardType.equals(bankCode) && bank.bankNo.equals(agreementNo)) {
				isRegistered = true;
				break;
			}
		}
		return isRegistered;
	}

	/**
	 * The chosen debit card's bank code and clear number, set by onActivityResult and cleared to
	 * empty for balance payment; both are null until a choice is made.
	 */
	private String cardNo, bankNo;

	protected final void showPayResult() {
		extras.putString("payResult", "success");
		extras.putString("charge", serviceCharge);
		// The total for the result page is computed exactly, e.g. fee "2.0" plus amount "1000"
		// gives "1002.0".
		BigDecimal sum = new BigDecimal(serviceCharge);
		BigDecimal monery = new BigDecimal(repayAmount);
		sum = sum.add(monery);
		extras.putString("sumMoney", sum.toString());
		extras.putString("payType", "03");
		extras.putString("CardAndNum", card.getBankName().substring(card.getBankName().length() - 4) + getString(R.string.SYMBOL_BRACKET_LEFT_)
				+ cardNumber.substring(cardNumber.length() - 4) + getString(R.string.SYMBOL_BRACKET_RIGHT_));
		openPageForResult(ResultPayActivity.class, null, extras, 0x14);

		// 友盟
		if (!TextUtils.isEmpty(userId)) {
			Map<String, String> attrs = new HashMap<String, String>();
			attrs.put("USERID", userId);
			MobclickAgent.onEventValue(this, "RepaymentCreditcard", attrs, 671);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Dispatch is on resultCode; requestCode is not checked.
		switch (resultCode) {

		// PAIDTYP "01" means a card row was picked, so its bank name and last digits replace the
		// type text; anything else switches back to balance and clears the card fields. payDialog
		// must already exist here.
		case 0xc9:
			if (data.getStringExtra("PAIDTYP").equals("01")) {
				payDialog.setTypeText(data.getStringExtra("BNKNM") + getString(R.string.SYMBOL_BRACKET_LEFT_)
						+ data.getStringExtra("CRDNOLAST") + getString(R.string.SYMBOL_BRACKET_RIGHT_));
				bankNo = data.getStringExtra("BNKNO");
				cardNo = data.getStringExtra("CRDNO");
			} else {
				payDialog.setTypeText(getString(R.string.TV_CREDIT_BALANCE_PAY));
				bankNo = "";
				cardNo = "";
			}
			break;
		case 0xc:
			// Passes result 0xc and its data up to this screen's caller and closes it.
			setResult(0xc, data);
			finish();
			break;
		}
	}

	
}
