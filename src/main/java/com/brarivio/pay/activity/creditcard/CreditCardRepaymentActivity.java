/*
 * Drives the credit card repayment form: card number, holder name, amount and, when its row is
 * shown, an SMS code. Leaving the card field, or a scan result on request 100, runs
 * queryBankByCard. onBankInfoLoaded stores a BankCardResponse's bank number, card type and name,
 * then requests the allowed-bank list. checkAllowedCard matches that list against the stored
 * values and sets identityVerified and the submit button. Submitting runs validateAndPay, which
 * either checks the SMS code or calls sendPayRequest, while confirmPay reads the payment way shown
 * in the popup built by showPayDialog and sends repayCreditCard. bankCode, cardType, cardNumber,
 * fee and the picked paying card are fields shared across these steps, so each step reads what an
 * earlier one stored.
 */
package com.brarivio.pay.activity.creditcard;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.brarivio.pay.base.DismissDialogListener;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.constants.StatusFlags;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.BankCardResponse;
import com.brarivio.pay.http.response.BankItem;
import com.brarivio.pay.http.response.BankListResponse;
import com.brarivio.pay.http.response.CardProtocol;
import com.brarivio.pay.http.response.CardProtocolListResponse;
import com.brarivio.pay.http.response.FeeResponse;
import com.brarivio.pay.http.response.SmsCodeResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.SmsCodeViewTimer;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.ToastUtil;
import com.brarivio.pay.util.UserInfoStore;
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
 * @ClassName: CreditCardRepaymentActivity
 * @Description: 信用卡还款
 */
public class CreditCardRepaymentActivity extends BaseActivity implements View.OnFocusChangeListener {

    /** 验证码倒计时 */
    private SmsCodeViewTimer countDownTimer;
    /** 输入的信息 */
    String userName, balance = "", fee = "0", smsSerial, selectedBankNo, cardType, bankName,
	    displayBankName, bankCode, accountName, cardNumber, repayAmount, cvv, selectedCardNumber, selectedBankNoAlt,
	    formattedAmount;
    /** 还款对话框 */
    private RepaymentPasswordPopup payDialog;

    /** 是否已验证信用卡 */
    boolean identityVerified, hasBalance, canResend = true, useBalancePay = true;

    /**
     * Built by onCardListLoaded from bound cards of type "0" only, one map per card keyed BNKNO,
     * CRDNO, CRDNOLAST, AGRNO, BNKNM and CRDTYP.
     */
    ArrayList<Map<String, String>> cardList;

    /** dialog的passwordEdit */
    PassGuardEdit passwordEdit;
    /**
     * smsCodeLayout's visibility decides the flow: while it is visible, validateAndPay and
     * checkAllowedCard also require an SMS code, and onCreate starts it GONE.
     */
    LinearLayout smsCodeLayout, nameLayout;
    RelativeLayout bankLayout;

    /** 最大输入金额及最小输入金额 */
    private final int maxAmount = 50000, minAmount = 500;
    /** 银行卡，信用卡 */
    private final int typeBank = 0, typeCredit = 1;

    /** 金额计算 */
    private Money amountHelper;

    ImageView bankLogo, scanCardIcon, deleteIcon;// 银行卡log，扫描图标，删除图标。

    TextView bankNameView;

    private TextView tipView;

    /** 主布局 */
    private LinearLayout mainLayout;

    EditText nameEdit, cardNumberEdit, amountEdit, smsCodeEdit;

    UnClickedLittleButton submitButton;

    SmsCodeView smsCodeView;

    /**
     * Receives message 1 after cardList is rebuilt and message 0 after a fee is stored; what each
     * message does is up to CreditCardRepaymentHandler.
     */
    private Handler uiHandler = new CreditCardRepaymentHandler(this);

    /**
     * 根据卡号查询银行信息
     * 
     * @param needNet
     */
    void queryBankByCard(boolean needNet) {

	// 取值
	cardNumber = EditTextUtil.getTextNoSpaces(cardNumberEdit);
	// 1校验是否为空,为空提示消息
	if (StringUtils2.isEmpty(cardNumber)) {
	    // An empty number stops here with a hint toast and no request.
	    showToastResId(R.string.HINT_CARD_NUM);
	} else {

	    // 3卡号加密
	    String cardNo = "";
	    try {
		// The plain number stays in cardNumber for the length checks and the last-four display;
		// only the AES form goes out.
		cardNo = AesCipher.encrypt(cardNumber);

	    } catch (UnsupportedEncodingException e) {
		e.printStackTrace();
	    }

	    // 4接口请求

	    ApiClient.getInstance();
	    // needNet is handed to the callback; onFocusChange and scan results pass false, matching
	    // the flag checkAllowedCard uses to decide whether a rejected card gets a toast.
	    ApiClient.queryCardBank(cardNo, new RepaymentSubmitCallback(this, this, needNet));

	}
    }

    /**
     * 验证输入
     */
    final void validateAndPay() {

	// Checks run in the order bank, card number, name, amount, and each stage runs only if the
	// previous one passed, so at most one error toast appears per tap.
	boolean isEmpty = false;
	// 检查银行卡
	if (StringUtils2.isEmpty(bankName)) {
	    isEmpty = true;
	    showToast(getString(R.string.ERROR_BNK_NM_NULL));
	}

	// 检查银行卡号
	if (!isEmpty) {
	    // The || short-circuits, so checkCardLength, which calls cardNumber.length(), runs only
	    // once the number is known to be non-empty.
	    isEmpty = checkBankCardEmpty() || checkCardLength();
	}

	// 检查姓名
	if (!isEmpty) {
	    isEmpty = checkNameEmpty();
	}

	// 检查金额
	if (!isEmpty) {
	    // These checks read the fields accountName and repayAmount, not the EditTexts, so those
	    // fields must already hold the current input.
	    isEmpty = checkAmountEmpty();
	}

	if (!isEmpty) {

	    if (StringUtils2.isBlankOrZero(repayAmount)) {
		// 检查金额为0
		showToast(getString(R.string.ERROR_AMOUNT_0));
	    } else {
		amountHelper = new Money(repayAmount);
		if (StringUtils2.isZeroString(repayAmount)) {
		    showToast(getString(R.string.ERROR_AMOUNT_0));
		} else {
		    // While the SMS row is visible, the code is verified through checkSmsCode first.
		    // Otherwise the pay request goes out directly.
		    if (smsCodeLayout.getVisibility() == View.VISIBLE) {
			String smsCode = smsCodeEdit.getText().toString();
			if (smsCode == null || "".equals(smsCode)) {
			    showToast(getString(R.string.ERROR_SMS_CODE_NULL));
			} else if (smsCode.length() != 4) {// 验证码长度错误
			    // Only codes of exactly four characters go on; for example "123" or "12345" gets
			    // the length toast.
			    showToast(getString(R.string.ERROR_SMS_CODE_LENGTH));
			} else {
			    String mobileNo = "";
			    // The phone number is userId when that is a mobile number, otherwise the value
			    // stored under tempUserMbl; sendSmsCode picks it the same way, so both calls
			    // target the same phone.
			    if (StringUtils2.isMobileNumber(userId)) {
				mobileNo = userId;
			    } else {
				mobileNo = UserInfoStore.getUserInfo(context, "tempUserMbl");
			    }
			    showLoading();
			    ApiClient.getInstance();
			    // The "10" type is the same one sendSmsCode passes, tying this check to the code
			    // that request sent.
			    ApiClient.checkSmsCode("10", mobileNo, smsCode,
				    new CreditCardRepaymentLoadCallback(this, this));

			}
		    } else {
			sendPayRequest();
		    }
		}
	    }
	}
    }

    /**
     * 发送 信用卡还款请求
     */
    private void sendPayRequest() {
	// Each call gets a fresh id from generateId, so onRetry resends with a new sign rather than
	// the old one.
	String sign = StringUtils2.generateId();
	String cardNo = "";
	try {
	    cardNo = AesCipher.encrypt(cardNumber);
	} catch (UnsupportedEncodingException e) {
	    e.printStackTrace();
	}
	showLoading();
	ApiClient.getInstance();
	ApiClient.checkRepaymentCard(cardNo, bankCode, accountName, sign, new CreditCardRepayCallback(this, this));
    }

    /**
     * 查询已绑定的卡列表
     */
    void queryCardList() {
	showLoading();
	ApiClient.getInstance();
	ApiClient.queryCardProtocols("0", new CreditCardRepaymentListCallback(this, this));
    }

    /**
     * 还款对话框
     */
    final void showPayDialog() {
	payDialog = new RepaymentPasswordPopup(CreditCardRepaymentActivity.this);
	payDialog.setConfirmText(getResources().getString(R.string.CONFIRM_PAY_MONEY));
	payDialog.setTitleText(getString(R.string.ERROR_PWD_NULL));
	// Only the last four characters of cardNumber appear; for example "1234567890123456" shows as
	// "3456".
	payDialog.setMessage(getString(R.string.TO) + displayBankName + getString(R.string.SYMBOL_BRACKET_LEFT_)
		+ cardNumber.substring(cardNumber.length() - 4) + getString(R.string.SYMBOL_BRACKET_RIGHT_)
		+ getString(R.string.TV_REPAY_));
	// The displayed total adds fee to amount as doubles: repayAmount "1000" with fee "2.5" gives
	// 1002.5 before formatTwoDecimals. fee starts as "0", so before a fee arrives the total is the
	// amount alone.
	formattedAmount = StringUtils2.formatTwoDecimals(String.valueOf(Double.parseDouble(repayAmount)
		+ Double.parseDouble(fee)));
	payDialog.setMoneyText(getString(R.string.TV_REPAY_AMOUNT) + formattedAmount + getString(R.string.yuan));
	passwordEdit = payDialog.getPasswordEdit();
	payDialog.setTypeClickListener(new RepaymentWayClickListener(this));
	payDialog.setConfirmCallback(new PasswordConfirmListener(this));
	String name = nameEdit.getText().toString();
	// A typed name that differs from userName (the USRCNM extra) turns balance pay off and sets
	// the type row to CREDIT_OTHER_WAY, which confirmPay refuses until another way is picked.
	if (StringUtils2.isEmpty(name) || !name.equals(userName)) {
	    useBalancePay = false;
	    payDialog.setTypeText(getResources().getString(R.string.CREDIT_OTHER_WAY));
	} else {
	    useBalancePay = true;
	}
	payDialog.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * 检查卡号位数
     * 
     * @return
     */
    final boolean checkCardLength() {

	boolean result = false;
	// Accepts 15 to 25 characters inclusive, so 14 or 26 digits fail. Like the other check methods
	// it returns true on failure, so callers negate it.
	if (cardNumber.length() < 15 || cardNumber.length() > 25) {
	    result = true;
	    showToast(getString(R.string.ERROR_CREDIT_CARD_LENGTH));
	}
	return result;
    }

    /**
     * 检查卡号
     * 
     * @return
     */
    final boolean checkBankCardEmpty() {
	boolean result = false;
	if (StringUtils2.isEmpty(cardNumber)) {
	    result = true;
	    showToast(getString(R.string.ERROR_BNK_NO_NULL));
	}

	return result;
    }

    /**
     * 校验输入后发送短信验证码
     */
    void sendSmsCode() {
	// Each check returns true when it fails, so the negated && chain stops at the first failure
	// and shows only that toast. Unlike validateAndPay, this chain has no bank-name check.
	if (!checkBankCardEmpty() && !checkCardLength() && !checkNameEmpty() && !checkAmountEmpty()) {
	    String mobileNo = StringUtils2.isMobileNumber(userId) ? userId
		    : UserInfoStore.getUserInfo(context, "tempUserMbl");
	    showLoading();
	    ApiClient.getInstance();
	    ApiClient.sendSmsCode("10", mobileNo, new CreditCardRepaymentInfoCallback(this, this));
	}
    }

    /**
     * 检查持卡人姓名
     * 
     * @return
     */
    final boolean checkNameEmpty() {
	boolean result = false;
	if (StringUtils2.isEmpty(accountName)) {
	    result = true;
	    showToast(getString(R.string.ERROR_NM_NULL));
	}

	return result;
    }

    /**
     * 查询还款手续费
     */
    void queryFee() {
	showLoading();
	ApiClient.getInstance();
	// The current repayAmount and "04" go to the fee query. onBalanceLoaded stores a FeeResponse's
	// fee, which showPayDialog and onPaySuccess add to the amount.
	ApiClient.queryFee(repayAmount, "04", new CreditCardRepaymentResultCallback(this, this));
    }

    /**
     * 检查还款金额
     * 
     * @return
     */
    final boolean checkAmountEmpty() {
	boolean result = false;
	if (StringUtils2.isEmpty(repayAmount)) {
	    result = true;
	    showToast(getString(R.string.ERROR_CREDIT_AMOUNT));
	}

	return result;
    }

    /**
     * 授权充值dialog
     */
    final void showRechargeDialog() {
	// With hasBalance set, the password popup opens at once; without it, a prompt appears instead.
	if (!hasBalance) {
	    String bodyMessage = getString(R.string.DIALOG_CREDIT_RECHARGE);

	    DialogInterface.OnClickListener dialogClickListener = new RechargeDialogClickListener(this);
	    // The cancel label sits on the positive button and the confirm label on the negative one,
	    // so RechargeDialogClickListener runs when "sure" is tapped.
	    AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(getString(R.string.DIALOG_COMMON_TITLE))
		    .setMessage(bodyMessage)
		    .setPositiveButton(getString(R.string.cancel), new DismissDialogListener(this))
		    .setNegativeButton(getString(R.string.sure), dialogClickListener);
	    builder.show();
	} else {
	    showPayDialog();
	}
    }

    protected void onRetry() {
	// Retrying repeats the card check through sendPayRequest with a newly generated sign.
	sendPayRequest();
    }

    /**
     * 显示银行卡信息
     * 
     * @param response
     * @param isRepaymentName
     * @param isSmscode
     */
    protected final void onBankInfoLoaded(BankCardResponse response, boolean isRepaymentName, boolean isSmscode) {

	bankLayout.setVisibility(View.VISIBLE);
	bankCode = response.getBankNo();
	cardType = response.getCardType();
	bankName = response.getBankName();
	displayBankName = bankName;
	ImageLoader.getInstance().showImage(bankLogo, bankCode.toLowerCase(Locale.ROOT), R.drawable.bank2_ic);

	// Only a cardType equal to StatusFlags.statusOkAlt gets the debit label; every other value is
	// labelled credit.
	if (StatusFlags.statusOkAlt.equals(cardType)) {
	    bankNameView.setText(bankName + getString(R.string.DEBIT_CRD));
	} else {
	    bankNameView.setText(bankName + getString(R.string.CREDIT_CRD));
	}

	ApiClient.getInstance();
	// Both flags are passed unchanged to the callback with the "50" list query. The cardType and
	// bankCode stored above are what checkAllowedCard compares the list entries against.
	ApiClient.queryAllowedBanks("50", new RepaymentNameCheckCallback(this, this, isRepaymentName, isSmscode));
    }

    protected final void onSmsSent(SmsCodeResponse response) {
	// The response's resend time is kept as smsSerial, and the countdown on smsCodeView runs for
	// Config.sessionTimeout.
	smsSerial = response.getResendTime();
	countDownTimer = ViewUtils.createViewTimer(smsCodeView, Config.sessionTimeout);
	countDownTimer.start();
	showToast(getString(R.string.TOAST_CREDIT_SMS_PS));
    }

    protected final void onCardListLoaded(CardProtocolListResponse response) {
	ArrayList<CardProtocol> respCardsList = response.getCards();
	// No bound cards falls back to showRechargeDialog, which opens the pay popup directly if
	// hasBalance is set.
	if (respCardsList == null || respCardsList.size() == 0) {
	    showRechargeDialog();
	} else {
	    cardList = new ArrayList<Map<String, String>>();
	    for (int i = 0; i < respCardsList.size(); i++) {
		CardProtocol card = respCardsList.get(i);
		// Only cards of type "0" are listed; if none match, cardList ends up empty but message 1
		// is still sent.
		if (card.cardType.equals("0")) {
		    String decryptedCardNo = "";
		    try {
			decryptedCardNo = AesCipher.decrypt(card.cardNo);
		    } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		    }
		    Map<String, String> item = new HashMap<String, String>();
		    // selectedBankNo is overwritten for each kept card, so it ends as the bank number of
		    // the last one.
		    item.put("BNKNO", selectedBankNo = card.bankNo);
		    item.put("CRDNO", decryptedCardNo);
		    // CRDNOLAST is the last four digits of the decrypted number; for example
		    // "1234567890123456" gives "3456".
		    item.put("CRDNOLAST", decryptedCardNo.substring(decryptedCardNo.length() - 4));
		    item.put("AGRNO", card.protocolNo);
		    item.put("BNKNM", card.bankName);
		    item.put("CRDTYP", card.cardType);
		    cardList.add(item);
		}
	    }
	    uiHandler.sendEmptyMessage(1);
	}
    }

    /**
     * 显示手续费
     * 
     * @param response
     *            手续费
     */
    protected final void onBalanceLoaded(FeeResponse response) {
	fee = String.valueOf(StringUtils2.toDouble(response.getFee()));
	uiHandler.sendEmptyMessage(0);
    }

    /**
     * 界面更新
     * 
     * @param cardNumber
     *            卡号
     * @param payAmount
     *            还款金额
     * @param smsCode
     *            短信验证码
     * @param userName
     *            姓名
     */
    public final void updateSubmitState(String cardNumber, String payAmount, String smsCode, String userName) {
	// An empty name disables the button. A name equal to the account holder's needs a card number
	// and an amount; any other name also needs an SMS code.
	if (!StringUtils2.isEmpty(userName)) {
	    if (userName.equals(this.userName)) {
		if (StringUtils2.isNotBlank(cardNumber) && StringUtils2.isNotBlank(payAmount)) {
		    // Enabling also requires identityVerified; if it is false and the inputs are complete,
		    // the button keeps whatever state it had.
		    if (identityVerified) {
			submitButton.setEnabled(true);
		    }
		} else {
		    submitButton.setEnabled(false);
		}
	    } else {
		if (StringUtils2.isNotBlank(cardNumber) && StringUtils2.isNotBlank(payAmount)
			&& StringUtils2.isNotBlank(smsCode)) {
		    if (identityVerified) {
			submitButton.setEnabled(true);
		    }
		} else {
		    submitButton.setEnabled(false);
		}
	    }
	} else {
	    submitButton.setEnabled(false);
	}
    }

    /**
     * 验证本卡在不在允许提交的列表里
     * 
     * @param needNet
     */
    protected final boolean checkAllowedCard(boolean needNet, BankListResponse response, boolean isSmscode,
	    boolean isbuttonbool) {
	boolean result = true;
	ArrayList<BankItem> bankList = response.getBanks();
	for (int i = 0; i < bankList.size(); i++) {
	    BankItem bank = bankList.get(i);
	    // An entry matches only when both its cardType and its bankNo equal the values stored by
	    // onBankInfoLoaded.
	    if (bank.cardType.equals(cardType) && bank.bankNo.equals(bankCode)) {
		// In SMS mode a match only returns true; otherwise it marks the card verified and may
		// enable submit.
		if (!isSmscode) {
		    tipView.setText(getString(R.string.IDENTITY));
		    identityVerified = true;
		    if (StringUtils2.isNotBlank(nameEdit.getText().toString())
			    && StringUtils2.isNotBlank(cardNumberEdit.getText().toString())
			    && StringUtils2.isNotBlank(amountEdit.getText().toString())) {
			// While the SMS row is visible, the button is enabled only once a code is typed; a
			// true isbuttonbool then goes straight on to validateAndPay.
			if (smsCodeLayout.getVisibility() == View.VISIBLE) {
			    if (StringUtils2.isNotBlank(smsCodeEdit.getText().toString())) {
				submitButton.setEnabled(true);
				if (isbuttonbool) {
				    validateAndPay();
				}
			    }
			} else {
			    submitButton.setEnabled(true);
			    if (isbuttonbool) {
				validateAndPay();
			    }
			}
		    }
		}
		result = true;
		break;

	    } else if (i == bankList.size() - 1) {
		if (isSmscode) {
		    showToastResId(R.string.NOT_ALLOWED_BANKCARD);
		    result = false;
		} else {
		    tipView.setText(R.string.NOT_ALLOWED);
		    submitButton.setEnabled(false);
		    identityVerified = false;
		    // With needNet false, as on focus loss or a scan, the card is still rejected but
		    // without a toast.
		    if (needNet) {// 手动输入时才吐司
			showToastResId(R.string.NOT_ALLOWED_BANKCARD);
		    }
		    result = false;
		}
		break;
	    }
	}
	return result;

    }

    /**
     * 用户选择支付方式
     */
    protected final void confirmPay() {

	// 1校验金额为空
	if (StringUtils2.isEmpty(repayAmount) || StringUtils2.isEmpty(balance)) {
	    showToastResId(R.string.ERROR_CREDIT_AMOUNT_WRONG);
	} else if (payDialog.getTypeView().getText().toString().equals(getString(R.string.TV_CREDIT_BALANCE_PAY))
		&& Double.parseDouble(repayAmount) > Double.parseDouble(balance)) {// 如果选择用余额支付，判断支付金额和账户余额
	    showToastResId(R.string.ERROR_CREDIT_OTHER_WAY);
	} else {
	    String sign = StringUtils2.generateId();
	    String type = "";
	    if (!useBalancePay) {
		// When the name differs from the holder's, a type row still reading CREDIT_OTHER_WAY means
		// no paying card was picked, so nothing is sent; a picked card sends type "01".
		if (payDialog.getTypeView().getText().toString().equals(getString(R.string.CREDIT_OTHER_WAY))) {
		    ToastUtil.showResourceToast(context, R.string.CREDIT_OTHER_WAY);
		    return;
		}
		type = "01";
	    } else {
		// "02" is balance pay and "01" card pay, chosen from the popup's current type text.
		type = payDialog.getTypeView().getText().toString()
			.equals(getString(R.string.TV_CREDIT_BALANCE_PAY)) ? "02"
			: "01";
	    }
	    payDialog.dismiss();
	    showLoading();

	    String cardNo = "";
	    try {
		cardNo = AesCipher.encrypt(cardNumber);

	    } catch (UnsupportedEncodingException e) {
		dismissLoading();
		e.printStackTrace();
	    }

	    String payNo = "";
	    try {
		// payNo stays empty for balance pay, because onActivityResult clears selectedCardNumber
		// when balance is picked.
		if (StringUtils2.isNotBlank(selectedCardNumber)) {
		    payNo = AesCipher.encrypt(selectedCardNumber);
		}

	    } catch (UnsupportedEncodingException e) {
		dismissLoading();
		e.printStackTrace();
	    }

	    ApiClient.getInstance();
	    ApiClient.repayCreditCard(cardNo, bankCode, payNo, selectedBankNoAlt, repayAmount, cvv, accountName, type, sign,
		    new RepaymentQueryCallback2(this, this));
	}
    }

    /**
     * 还款成功
     */
    protected final void onPaySuccess() {
	extras.putString("payResult", "success");
	extras.putString("charge", fee);
	// BigDecimal adds fee and amount exactly for sumMoney; for example "2.0" and "1000" give
	// "1002.0", unlike the double sum shown in the popup.
	BigDecimal feeValue = new BigDecimal(fee), amountValue = new BigDecimal(repayAmount);
	extras.putString("sumMoney", feeValue.add(amountValue).toString());
	extras.putString("payType", "03");
	extras.putString("CardAndNum", displayBankName.substring(displayBankName.length() - 4)
		+ getString(R.string.SYMBOL_BRACKET_LEFT_) + cardNumber.substring(cardNumber.length() - 4)
		+ getString(R.string.SYMBOL_BRACKET_RIGHT_));
	// The result page opens with request code 20; onActivityResult answers result code 12 from any
	// child by passing it on and finishing.
	openPageForResult(ResultPayActivity.class, null, extras, 20);

	// 友盟统计,计数事件
	if (!TextUtils.isEmpty(userId)) {
	    // The analytics event is only counted when userId is known.
	    Map<String, String> map = new HashMap<String, String>();
	    map.put("USERID", userId);
	    MobclickAgent.onEventValue(this, "RepaymentCreditcard", map, 671);
	}

    }

    /**
     * 处理页面返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Result 201 carries the chosen payment way: PAIDTYP "01" stores the picked card's bank and
	// number for confirmPay, and any other value switches to balance and clears them.
	if (resultCode == 201) {
	    if (data.getStringExtra("PAIDTYP").equals("01")) {
		payDialog.setTypeText(data.getStringExtra("BNKNM") + getString(R.string.SYMBOL_BRACKET_LEFT_)
			+ data.getStringExtra("CRDNOLAST") + getString(R.string.SYMBOL_BRACKET_RIGHT_));
		selectedBankNoAlt = data.getStringExtra("BNKNO");
		selectedCardNumber = data.getStringExtra("CRDNO");
	    } else {
		payDialog.setTypeText(getString(R.string.TV_CREDIT_BALANCE_PAY));
		selectedBankNoAlt = "";
		selectedCardNumber = "";
	    }
	} else if (resultCode == 12) {
	    // Result 12 is handed unchanged to this activity's caller before finishing.
	    this.setResult(12, data);
	    this.finish();
	} else {
	    // Request 100 returns a card number under bankNum; setText fires the card field's watcher,
	    // then the lookup runs with needNet false.
	    if (requestCode == 100 && resultCode == RESULT_OK) {
		String cardNumber = data.getStringExtra("bankNum");
		cardNumberEdit.setText(cardNumber);
		queryBankByCard(false);
	    }
	}
    }

    /**
     * 
     * onCreate
     * 
     * @param savedInstanceState
     * @see com.brarivio.pay.base.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_credit_card_repayment);

	ActivityStack.activities.add(this);

	// 初始化-标题栏
	setTitleResId(R.string.TITLE_CREDIT_PAYMENT);
	setLeftBackButton();
	if (null != extras) {
	    // USRCNM becomes userName, the holder name that decides balance pay and whether an SMS
	    // code is needed; DRW_BAL is the balance that confirmPay checks.
	    userName = extras.getString("USRCNM");
	    userId = extras.getString("USRID");
	    balance = extras.getString("DRW_BAL");// 可提现余额
	}
	mainLayout = (LinearLayout) findViewById(R.id.layout_main);
	// 初始化view
	bankLayout = (RelativeLayout) findViewById(R.id.linear_bnk);
	bankLogo = (ImageView) findViewById(R.id.img_card);// 银行卡logo
	bankNameView = (TextView) findViewById(R.id.tv_bankNM);
	tipView = (TextView) findViewById(R.id.tv_ps);
	cardNumberEdit = (EditText) findViewById(R.id.edt_bankNo);
	EditTextUtil.addCardFormatter(cardNumberEdit);
	nameLayout = (LinearLayout) findViewById(R.id.layout_name);
	nameEdit = (EditText) findViewById(R.id.edt_name);
	amountEdit = (EditText) findViewById(R.id.edt_payment);
	scanCardIcon = (ImageView) findViewById(R.id.img_getBankCardNo);
	deleteIcon = (ImageView) findViewById(R.id.img_delete);
	smsCodeLayout = (LinearLayout) findViewById(R.id.linear_code);
	smsCodeEdit = (EditText) findViewById(R.id.edt_code);
	smsCodeView = (SmsCodeView) findViewById(R.id.smscode_view);
	TextView tv_agreement = (TextView) findViewById(R.id.textView1);// 协议
	TextView tv_money = (TextView) findViewById(R.id.textView2);
	submitButton = (UnClickedLittleButton) findViewById(R.id.btn_submit);
	tv_agreement.setText(Html.fromHtml(getResources().getString(R.string.CREDIT_REPAY_PROTOCOL_)));
	tv_money.setText(Html.fromHtml(getResources().getString(R.string.REAL_TIME_MONEY)));
	// The SMS row starts hidden, so until something shows it, validateAndPay goes straight to
	// sendPayRequest.
	smsCodeLayout.setVisibility(View.GONE);
	deleteIcon.setVisibility(View.INVISIBLE);

	// 设置输入监听
	nameEdit.addTextChangedListener(new RepaymentInputWatcher(this));
	cardNumberEdit.addTextChangedListener(new RepaymentFormWatcher(this));
	amountEdit.addTextChangedListener(new AmountInputWatcher(this));
	smsCodeEdit.addTextChangedListener(new CardInfoWatcher(this));
	cardNumberEdit.setOnFocusChangeListener(this);

	// 设置监听

	tv_agreement.setOnClickListener(new ProtocolClickListener2(this));

	// =====设置SMSCODE监听刷新按钮======
	smsCodeView.setiHandleTouchUp(new RepaymentConfirmListener(this));

	// 设置提交按钮，绑定活动校验
	RepaymentVerifyListener repayVerifyListener = new RepaymentVerifyListener(this);
	submitButton.setCallback(repayVerifyListener);
	submitButton.setOnClickListener(submitButton.getOnClickListener());

	deleteIcon.setOnClickListener(new ClearInputClickListener2(this));
	scanCardIcon.setOnClickListener(new CardScanClickListener(this));

    }

    /**
     * 银行卡输入框焦点监听
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
	// Leaving the card field triggers a lookup with needNet false, so a disallowed card updates
	// the tip text without a toast.
	if (!hasFocus) {
	    queryBankByCard(false);
	}
    }
}
