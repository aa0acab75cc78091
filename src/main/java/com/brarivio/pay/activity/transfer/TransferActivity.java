/*
 * Moves money out of the user's balance, either to another account on the first tab or to a bank
 * card on the second, then hands the outcome to ResultPayActivity. Each server call goes through
 * ApiClient with a callback object that holds this activity. Several protected final methods take
 * the FeeResponse, UserNameResponse or BankCardResponse and carry the flow on. The account path
 * runs from the payee lookup to a password popup that also fetches the fee, then to a transfer
 * with that password. The card path runs from a bank lookup on the encrypted card number, through
 * validation and a second lookup, to a password popup and a card payment. Many fields, such as
 * payeeAccount, cardText, bankName and the fee strings, are written by one step and read by a
 * later one.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.constants.StatusFlags;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.BankCardResponse;
import com.brarivio.pay.http.response.UserNameResponse;
import com.brarivio.pay.http.response.FeeResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.UnClickedLittleButton;
import com.brarivio.pay.view.dialog.PayPasswordPopup;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 余额转账
 */
public class TransferActivity extends BaseActivity implements View.OnClickListener,
		View.OnFocusChangeListener, View.OnLayoutChangeListener, View.OnTouchListener {

	// 转账界面一
	private LinearLayout accountLayout, cardLayout;// 容器
	private RelativeLayout accountTab, cardTab;// 左右两个切换按钮
	private ImageView accountIcon, cardIcon;// two tab icons
	private TextView accountLabel, cardTabLabel;// two tab labels
	/**
	 * Spendable balance from the DRW_BAL extra, formatted with scale 2 in onCreate and shown on
	 * the account tab; balanceAmount holds the same value for the card tab.
	 */
	String balance;
	private RelativeLayout mainLayout;
	private LinearLayout bottomLayout;
	/**
	 * Used by onLayoutChange, where a shift of the bottom edge larger than a third of the display
	 * height counts as the soft keyboard opening or closing.
	 */
	private int screenHeight;
	private int layoutThreshold;
	/**
	 * Taken from the cardContacts extra; "1" opens the card tab, and any other value, including
	 * null, opens the account tab.
	 */
	private String contactType;
	/**
	 * Receives message 0 when the account fee arrives and message 1 when the card fee arrives.
	 */
	private Handler handler = new TransferHandler(this);
	/**
	 * payeeAccount is lowercased, and an id starting with "ab" or "AB" is cut to its first eight
	 * characters before it is displayed or transferred to.
	 */
	private String payeeAccount, payeeName, payerAccount;// 收款账号/收款用户/付款账号
	/**
	 * fee and totalMoney go to the result page; verifyPassword reads password, so password must be
	 * filled before that call.
	 */
	String fee, amount, totalMoney, password;// 手续费/金额/合计金额/账户密码
	private Money amountMoney;
	PayPasswordPopup payDialog;
	/**
	 * While true, returning from the contact picker does not re-enable the account next button,
	 * even if an amount is entered.
	 */
	boolean payeeButtonLocked = false;
	protected boolean inputLocked = false;
	/**
	 * Payee preset from the TRNO extra; when it is not blank, onCreate fills it in and looks it up
	 * straight away.
	 */
	private String defaultPayee;
	PassGuardEdit passwordEdit;

	// 转账界面二
	private String bankName, userName, cardNumber, bankCode, cardType, selectedCardNo;
	/**
	 * balanceAmount is the upper bound used in submitCardTransfer; the balance check is skipped
	 * when it is blank.
	 */
	String balanceAmount, amountText;
	private Money cardAmountMoney;
	EditText cardAmountEdit;
	private RelativeLayout amountLayout;
	RelativeLayout bankLayout;
	UnClickedLittleButton cardNextButton;
	private LinearLayout nameLayout;
	private TextView bankNameView, identityView, cardBalanceView,
			limitLink, transferHint, nameLabel, cardLabel;
	TextView cardLimitView;
	private ImageView bankLogo, cardContactButton;
	private EditText nameEdit, cardEdit;
	String cardFee, cardTotal, cardPassword;
	PassGuardEdit cardPasswordEdit;
	/**
	 * cardDisplay is the bank name plus the last four card digits in brackets; bankToken is the
	 * bank number from the second lookup and is sent with the card payment; noRealName is the
	 * string "true" or "false" passed to the result page.
	 */
	private String cardDisplay, bankToken, noRealName;
	
	//转账界面一的控件
	ImageView headImage;
	private TextView transferAccountLabel, userLabel;
	private ImageView contactButton;
	EditText amountEdit, payeeEdit;
	private TextView balanceLabel;
	TextView limitLabel;
	UnClickedLittleButton nextButton;
	TextView unidentifiedView;
	
	boolean dialogShown = false;
	/**
	 * Clears the selected state on both icons and labels, then selects the pair at position (0 for
	 * account, 1 for card); any other index throws IndexOutOfBoundsException from the list.
	 */
	private void selectTab(int position) {
		List<ImageView> tabIcons = new ArrayList<ImageView>();// tab icons list
		tabIcons.add(accountIcon);
		tabIcons.add(cardIcon);
		List<TextView> tabLabels = new ArrayList<TextView>();// tab labels list
		tabLabels.add(accountLabel);
		tabLabels.add(cardTabLabel);
		for (int i = 0; i < tabIcons.size(); i++) {
			tabIcons.get(i).setSelected(false);
			tabLabels.get(i).setSelected(false);
		}
		tabIcons.get(position).setSelected(true);
		tabLabels.get(position).setSelected(true);
	}
	
	/**
	 * onCreate uses this to pair the amount and payee fields in both directions, with flag 2 on
	 * the amount field and flag 1 on the payee field.
	 */
	private  void addTextWatcher(EditText watchedEdit,EditText otherEdit,int flag){
		AmountTextWatcher2 watcher=new AmountTextWatcher2(this,flag,otherEdit);
		watchedEdit.addTextChangedListener(watcher);
	}
	
	/**
	 * Card-tab counterpart with two companion fields; onCreate registers it on the card number
	 * (flag 2), the amount (flag 3) and the name (flag 1), each time passing the other two fields.
	 */
	private void addCardWatcher(EditText watchedEdit,EditText firstEdit,EditText secondEdit,int flag){
		AmountTextWatcher watcher=new AmountTextWatcher(this,flag,firstEdit,secondEdit);
		watchedEdit.addTextChangedListener(watcher);
	}
	
	/**
	 * Opens the card result page with request code 9. The card number is read again from the field
	 * without spaces because cardText may hold ciphertext after submitCardTransfer. A
	 * six-character bank name is cut to its last four characters, so "ABCDEF" becomes "CDEF", and
	 * then the last four digits are appended in brackets.
	 */
	protected final void showCardResult(){
		extras.putString("payResult", "success");
		extras.putString("charge", cardFee);
		extras.putString("sumMoney", cardTotal);
		extras.putString("payType", "00");
		cardText = EditTextUtil.getTextNoSpaces(cardEdit);
		bankName=(bankName.length() == 6)?bankName.substring(2, 6):bankName;
		cardDisplay = bankName + getString(R.string.SYMBOL_BRACKET_LEFT_)
				+ cardText.substring(cardText.length() - 4)
				+ getString(R.string.SYMBOL_BRACKET_RIGHT_);
		extras.putString("CardAndNum",cardDisplay);
		extras.putString("transferAccount", "0");// 转账标示，余额转卡
		openPageForResult(ResultPayActivity.class, null, extras, 9);
	}

	/**
	 * 成功转账到账户后的跳转
	 */
	protected final void showSuccessResult() {
		// Request code 20 keeps this result apart from the card result's 9; the extras carry
		// noRealName and the masked or fallback payeeName built by the payee lookup.
		extras.putString("payResult", "success");
		extras.putString("charge", fee);
		extras.putString("sumMoney", totalMoney);
		extras.putString("payType", "00");
		extras.putString("noReal", noRealName);
		extras.putString("transferAccount", "1");// 转账标示，余额转账户
		extras.putString("mTransferAccount", payeeName);
		openPageForResult(ResultPayActivity.class, null, extras, 20);
		/**
		 * 统计转账成功
		 */
		if (!TextUtils.isEmpty(payerAccount) && !TextUtils.isEmpty(payeeAccount)) {
			Map<String,String> map=new HashMap<>();
			map.put("TranformNum",""+amount);
			map.put("Transformer_User",payerAccount);
			map.put("Transformed_User",payeeAccount);
			MobclickAgent.onEventValue(this, "Transfor_Account", map, 310);
		}
	}
	
	/**
	 * An empty password only brings up the prompt toast, and nothing is sent; otherwise the
	 * account transfer goes out with payeeAccount, amount and password.
	 */
	protected final void verifyPassword(){
		if (StringUtils2.isEmpty(password)) {
			showToast(getString(R.string.ERROR_PWD_NULL));
		} else {
			showLoading();
			ApiClient.getInstance().transfer(payeeAccount, amount,
					password, "P", new TransferQueryCallback(this, this));
		}
	}
	
	/**
	 * Whichever code payResult holds, the user sees resultMessage as a toast.
	 */
	protected final void onPayResult(String payResult,String resultMessage){
		if (ReturnCodes.codeURM20052.equals(payResult)) {
			showToast(resultMessage);
		} else if (ReturnCodes.codeURM20050.equals(payResult)) {
			showToast(resultMessage);
		} else {
			showToast(resultMessage);
		}
	}
	
	protected final void onFeeResponse(FeeResponse feeResponse){
		fee = String.valueOf(StringUtils2.toDouble(feeResponse.getFee()));
		handler.sendEmptyMessage(0);
	}
	
	/**
	 * Picks the name to show for the payee. If the name is missing or shorter than two characters,
	 * the payee is marked unverified and a fallback is built from the account. A real name is
	 * shown masked. This variant ends by refreshing only the avatar.
	 */
	protected final void onPayeeInfo(UserNameResponse userNameResponse){
		payeeName = userNameResponse.getUserName();
		if (payeeName == null
				|| "".equals(payeeName)
				|| payeeName.length() < 2) {
			noRealName = "true";
			payeeName = getString(R.string.TV_NOREAL);
			unidentifiedView.setText(payeeName);
			if (payeeAccount.contains("@")) {
				String name = payeeAccount.split("@")[0];
				if (name.length() >= 6) {
					payeeName = name.substring(0, 6) + "**";
				} else {
					payeeName = name;
				}
			} else {
				String name = getString(R.string.MOBILE_)
						+ payeeAccount.substring(payeeAccount
								.length() - 4);
				payeeName = name;
			}
		} else {
			noRealName = "false";
			unidentifiedView.setText(StringUtils2
					.maskName(payeeName));
		}
		loadAccountHead(false);
	}
	
	/**
	 * Builds the account password popup and fetches the fee for type "01". The "ab"/"AB"
	 * truncation rewrites the payeeAccount field itself, so "ab12345678" becomes "ab123456", and
	 * that value is what verifyPassword later sends. The OK button is bound to
	 * PasswordConfirmListener2.
	 */
	private void showPasswordDialog(){
		payDialog = new PayPasswordPopup(TransferActivity.this);
		payDialog.setTitle(getString(R.string.ERROR_PWD_NULL));
		if (payeeAccount.startsWith("ab") || payeeAccount.startsWith("AB")) {
			payeeAccount = payeeAccount.substring(0, 8);
		}
		payDialog.setMessage(getString(R.string.TO) + payeeAccount
				+ getString(R.string.TV_TRANSFER));
		passwordEdit = payDialog.getPasswordEdit();
		showLoading();
		ApiClient.getInstance().queryReceipt(amount, "01", new TransferDetailCallback(this, this));
		payDialog.bindCancel();
		payDialog.setOkCallback(new PasswordConfirmListener2(
				TransferActivity.this));
		payDialog.showAtLocation(this.mainLayout, Gravity.CENTER, 0,
				0);
	}
	
	/**
	 * The caller must set payeeAccount before this call, because the lookup reads that field.
	 */
	private void queryPayee() {
		showLoading();
		ApiClient.getInstance().queryPayeeName(payeeAccount, new TransferCheckCallback(this,this));
	}

	boolean cardButtonLocked = false;

	/**
	 * When fromAB is true, the password popup opens first. The avatar is fetched only for ids in
	 * the field that start with "ab" or "AB", using their first eight characters; any other id
	 * gets the default head image.
	 */
	private void loadAccountHead(boolean fromAB) {
		if (fromAB == true) {
			showPasswordDialog();

		}
		String payeeUserId = payeeEdit.getText().toString();
		if (payeeUserId.startsWith("ab") || payeeUserId.startsWith("AB")) {
			String id = payeeUserId.substring(0, 8);
			ApiClient.getInstance().queryAvatar(id, new AvatarLoadCallback(this,
					this));
		} else {
			headImage.setImageResource(R.drawable.img_head_little);
		}
	}
	
	/**
	 * Refuses a transfer to oneself: either an exact match with payerAccount or, when the sal flag
	 * is set, payee text contained in payerAccount. Otherwise the payee is lowercased and written
	 * back to the field. If the name label still shows the UNIDENTIFIED placeholder, the payee is
	 * looked up first; otherwise the password popup opens directly.
	 */
	protected final void submitToAccount(){
		amount = amountEdit.getText().toString();
		amountMoney = new Money(amount);
		payeeAccount = payeeEdit.getText().toString();
		if (payeeAccount.equals(payerAccount)
				|| (StringUtils2.isSalFlagSet(TransferActivity.this) && payerAccount
						.contains(payeeAccount))) {
			showToastResId(R.string.ERROR_TRANS_SELF_NOT_ALLOWED);
			payeeEdit.setText("");
		} else {
			payeeAccount = payeeAccount.toLowerCase();
			payeeEdit.setText(payeeAccount);
			if (unidentifiedView.getText().toString().equals(getString(R.string.UNIDENTIFIED))) {
				showLoading();
				ApiClient.getInstance().queryPayeeName(payeeAccount, new TransferInitCallback(this,this));
			} else {
				showPasswordDialog();
			}	
			dialogShown = false;
		}
	}
	
	/**
	 * Resolves the name the same way as onPayeeInfo but tests emptiness through StringUtils2, and
	 * it ends with loadAccountHead(true), which also opens the password popup.
	 */
	protected final void onPayeeInfoChecked(UserNameResponse userNameResponse){
		payeeName = userNameResponse.getUserName();
		if (StringUtils2.isEmpty(payeeName)
				|| (StringUtils2.isNotBlank(payeeName) && payeeName
						.length() < 2)) {
			noRealName = "true";
			payeeName = getString(R.string.TV_NOREAL);
			unidentifiedView.setText(payeeName);
			if (payeeAccount.contains("@")) {
				String name = payeeAccount.split("@")[0];
				if (name.length() >= 6) {
					payeeName = name.substring(0, 6) + "**";
				} else {
					payeeName = name;
				}
			} else {
				String name = getString(R.string.MOBILE_)
						+ payeeAccount.substring(payeeAccount
								.length() - 4);
				payeeName = name;
			}
		} else {
			noRealName = "false";
			unidentifiedView.setText(StringUtils2
					.maskName(payeeName));
		}
		loadAccountHead(true);
	}
	
	/**
	 * Card counterpart of onFeeResponse: it stores cardFee and signals the handler with message 1.
	 */
	protected final void onFeeResponseBank(FeeResponse response){
		cardFee = String.valueOf(StringUtils2.toDouble(response.getFee()));
		handler.sendEmptyMessage(1);
	}
	
	/**
	 * Checks the card tab in a fixed order and stops at the first failure with a toast. The checks
	 * are: card number present with at least 16 characters, bank name, user name and amount
	 * present, amount not above the balance, not below a default Money, not zero, not above 50000,
	 * and card not labelled as credit. For example, with a balance of 100.00 an amount of 150
	 * fails the balance check; with a balance of 80000 an amount of 60000 fails the 50000 cap.
	 */
	protected final void submitCardTransfer(){
		amountText = cardAmountEdit.getText().toString().trim();
		cardNumber = EditTextUtil.getTextNoSpaces(cardEdit);
		if ("".equals(cardNumber) || cardNumber == null) {
			showToastResId(R.string.ERROR_BNK_NO_NULL);
		} else if (cardNumber.length() < 16) {
			showToastResId(R.string.ERROR_CARD_LENGTH);
		} else if ("".equals(bankName) || bankName == null) {
			showToastResId(R.string.ERROR_BNK_NM_NULL);
		} else if ("".equals(userName) || userName == null) {
			showToastResId(R.string.ERROR_NM_NULL);
		} else if (StringUtils2.isEmpty(amountText)) {
			showToastResId(R.string.ERROR_AMOUNT_NULL);
		} else {
			cardAmountMoney = new Money(amountText);
			// 转账余额限制
			if (StringUtils2.isNotBlank(balanceAmount)) {
				Money balance = new Money(balanceAmount);
				if (cardAmountMoney.compareTo(balance) > 0) {
					showToastResId(R.string.TOAST_BALANCE_NOT_ENOUGH);
					return;
				}
			}
			Money lowerLimit = new Money();
			if (cardAmountMoney.compareTo(lowerLimit) < 0) {
				showToastResId(R.string.ERROR_TRANSFER_DOWNLIMIT);
			} else if (StringUtils2.isBlankOrZero(amountText)) {
				showToastResId(R.string.ERROR_AMOUNT_0);
			} else if (Double.valueOf(amountText) > 50000) {// 单笔转账上限
				showToastResId(R.string.ERROR_WITHDRAW_UPLIMIT);
			} else if (bankNameView.getText().toString()
					.contains(getString(R.string.CREDIT_CRD))) {
				showToastResId(R.string.ERROR_TRANS_CREDIT);
			}else {			
				String temp = EditTextUtil.getTextNoSpaces(
						cardEdit);
				// For card "6222021234567890" the display is the bank name followed by "7890" in
				// the bracket strings.
				cardDisplay = bankName
						+ getString(R.string.SYMBOL_BRACKET_LEFT_)
						+ temp.substring(temp.length() - 4)
						+ getString(R.string.SYMBOL_BRACKET_RIGHT_);
				showLoading();
				// From here on cardText holds the AES ciphertext, not the digits; this is why
				// showCardResult reads the field again.
				try {
					cardText = AesCipher.encrypt(cardNumber);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				ApiClient.getInstance().queryCardBank(cardText,
						new TransferSubmitCallback(this, this));
			}
		}
	}
	
	/**
	 * Saves the bank number from this second lookup in bankToken for submitCardPayment. It then
	 * builds the card password popup with cardDisplay and fetches the fee for type "02". The
	 * pay-type selector gets EmptyClickListener, and OK goes to PasswordConfirmListener.
	 */
	protected final void showCardPayDialog(BankCardResponse response){
		bankToken = response.getBankNo();
		payDialog = new PayPasswordPopup(this);
		payDialog.setTitle(getString(R.string.ERROR_PWD_NULL));
		payDialog.setMessage(getString(R.string.TO) + cardDisplay
				+ getString(R.string.TV_TRANSFER));
		cardPasswordEdit = payDialog.getPasswordEdit();
		payDialog.bindCancel();
		showLoading();
		ApiClient.getInstance().queryReceipt(amountText, "02", new TransferResultCallback(this, this));
		payDialog.setPayTypeListener(new EmptyClickListener(this));
		payDialog.setOkCallback(new PasswordConfirmListener(this));
		payDialog.showAtLocation(this.mainLayout, Gravity.CENTER, 0,
				0);
	}
	
	/**
	 * Encrypts the card number again from cardNumber and sends it together with amountText,
	 * cardPassword and bankToken.
	 */
	protected final void submitCardPayment(){
		if (StringUtils2.isEmpty(cardPassword)) {
			showToast(getString(R.string.ERROR_PWD_NULL));
		} else {
			showLoading();
			try {
				ApiClient.getInstance().payByCard(
						AesCipher.encrypt(cardNumber), amountText,
						cardPassword, bankToken,
						new TransferErrorCallback(this, this));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The logo key is the bank code lowercased with Locale.ROOT, so the key does not change with
	 * the device language. Only a card type equal to StatusFlags.statusOkAlt gets the debit label
	 * and, when check is true, goes on into submitCardTransfer. Any other type gets the credit
	 * label, and submitCardTransfer rejects a card by finding that text.
	 */
	protected final void updateBankInfo(BankCardResponse bankResponse,boolean check){
		bankLayout.setVisibility(View.VISIBLE);
		bankCode = bankResponse.getBankNo();
		cardType = bankResponse.getCardType();
		bankName = bankResponse.getBankName();
		ImageLoader.getInstance().showImage(bankLogo,
				bankCode.toLowerCase(Locale.ROOT), R.drawable.bank2_ic);
		if (StatusFlags.statusOkAlt.equals(cardType)) {
			bankNameView.setText(bankName
					+ getString(R.string.DEBIT_CRD));
			identityView.setText(getString(R.string.IDENTITY));
			if (check) {
				submitCardTransfer();
			}
		} else {
			bankNameView.setText(bankName
					+ getString(R.string.CREDIT_CRD));
		}
	}

	/**
	 * 卡号查询
	 */
	private String cardText;

	/**
	 * 检查卡号合法性
	 */
	private void checkCardInfo(boolean check) {
		// An empty field does nothing. A number of 12 to 19 characters after removing spaces is
		// encrypted and sent for lookup, with check carried in TransferFeeCallback; any other
		// length only shows a toast.
		cardText = EditTextUtil.getTextNoSpaces(cardEdit);
		if (!StringUtils2.isEmpty(cardText)) {
			if (cardText.length() < 12 || cardText.length() > 19) {
				showToastResId(R.string.ERROR_CARD_WRONG);
			} else {
				String tempCards = "";
				try {
					tempCards = AesCipher.encrypt(cardText);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				showLoading();
				ApiClient.getInstance().queryCardBank(tempCards,
						new TransferFeeCallback(this, this,check));
			} 
		}
	}

	private boolean pendingFlag = false;

	/**
	 * Sets up both tabs in one pass: it reads the launch extras, picks the starting tab, wires the
	 * account fields and then the card fields. A preset payee or card from the extras starts a
	 * lookup at once.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_transfer_main);
		ActivityStack.activities.add(this);
		setTitleTransparent();
		setTitleResId(R.string.TV_TRANSFER);
		setLeftBackButton();

		accountLayout = (LinearLayout) findViewById(R.id.layout_transfer_to_account);
		cardLayout = (LinearLayout) findViewById(R.id.layout_transfer_to_card);
		accountTab = (RelativeLayout) findViewById(R.id.rl_transfer_to_account);
		cardTab = (RelativeLayout) findViewById(R.id.rl_transfer_to_card);
		accountIcon = (ImageView) findViewById(R.id.img_transfer_to_account);
		cardIcon = (ImageView) findViewById(R.id.img_transfer_to_card);
		accountLabel = (TextView) findViewById(R.id.tv_transfer_to_account);
		cardTabLabel = (TextView) findViewById(R.id.tv_transfer_to_card);

		mainLayout = (RelativeLayout) findViewById(R.id.layout_main);
		bottomLayout = (LinearLayout) findViewById(R.id.linear_bottom);
		accountTab.setOnClickListener(this);
		cardTab.setOnClickListener(this);
		// For example, a 1920-pixel-high display gives a threshold of 640.
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		layoutThreshold = screenHeight / 3;
		
		// When extras exist, DRW_BAL must be numeric text, since Double.valueOf throws on null or
		// non-numeric input.
		if (extras != null) {
			contactType = extras.getString("cardContacts");
			balance = extras.getString("DRW_BAL");
			balance = StringUtils2.formatScale(Double.valueOf(balance),
					2);
			payerAccount = extras.getString("USRID");
			defaultPayee = extras.getString("TRNO");
			if (StringUtils2.isNotBlank(defaultPayee)) {
				// A preset id starting with "ab" or "AB" is cut to eight characters, as at the
				// other truncation points.
				if (defaultPayee.startsWith("ab") || defaultPayee.startsWith("AB")) {
					defaultPayee = defaultPayee.substring(0, 8);
				}
			}
			balanceAmount = extras.getString("DRW_BAL");
			balanceAmount = StringUtils2.formatScale(
					Double.valueOf(balanceAmount), 2);
			userName = extras.getString("USRCNM");
			selectedCardNo = extras.getString("TRCRDNO");
			String temp = contactType + "  " + balance + "  " + payerAccount
					+ "  " + defaultPayee + "  " + balanceAmount + "  "
					+ userName + "  " + selectedCardNo;
		}
		if ("0".equals(contactType) || (!"0".equals(contactType) && !"1".equals(contactType))) {
			selectTab(0);//选中账户圆角矩形
			accountLayout.setVisibility(View.VISIBLE);//显示转账到账户框
			cardLayout.setVisibility(View.GONE);
		} else if ("1".equals(contactType)) {
			selectTab(1);
			accountLayout.setVisibility(View.GONE);
			cardLayout.setVisibility(View.VISIBLE);
		}
		
		headImage = (ImageView) findViewById(R.id.img_head_account);
		transferAccountLabel = (TextView) findViewById(R.id.tv_transfer_account);
		unidentifiedView = (TextView) findViewById(R.id.tv_unidentified);
		userLabel = (TextView) findViewById(R.id.tv_user);
		payeeEdit = (EditText) findViewById(R.id.edt_user);
		contactButton = (ImageView) findViewById(R.id.img_contact);
		
		// for amount
		balanceLabel = (TextView) findViewById(R.id.tv_balance);
		limitLabel = (TextView) findViewById(R.id.tv_limit_money);
		amountEdit = (EditText) findViewById(R.id.edt_amt);
		nextButton = (UnClickedLittleButton) findViewById(R.id.btn_next);
		balanceLabel.setText(getString(R.string.TRANSFER_OUT_MONEY) + balance
				+ getString(R.string.yuan));
		EditTextUtil.addAmountFilter(amountEdit);
		addTextWatcher(amountEdit, payeeEdit, 2);
		amountEdit.setOnTouchListener(this);//为输入框编辑键盘设置监听器；
		
		// Both branches register the same watcher and focus listener; a preset payee is also
		// filled in and looked up right away.
		if (StringUtils2.isEmpty(defaultPayee)) {
			addTextWatcher(payeeEdit, amountEdit, 1);
			payeeEdit.setOnFocusChangeListener(this);
		} else {
			payeeAccount = defaultPayee;
			payeeEdit.setText(payeeAccount);
			queryPayee();
			addTextWatcher(payeeEdit, amountEdit, 1);
			payeeEdit.setOnFocusChangeListener(this);
		}

		// 转账按钮
		ConfirmDialogListener confirmDialogListener = new ConfirmDialogListener(
				TransferActivity.this);
		nextButton.setCallback(confirmDialogListener);
		nextButton.setOnClickListener(nextButton.getOnClickListener());
		// 联系人
		contactButton.setOnClickListener(new ContactsPickClickListener(
				TransferActivity.this));
		
		// 银行卡界面
		nameLabel = (TextView) findViewById(R.id.tv_name);
		nameEdit = (EditText) findViewById(R.id.edt_name);
		cardLabel = (TextView) findViewById(R.id.tv_card);
		cardEdit = (EditText) findViewById(R.id.edt_card);
		cardContactButton = (ImageView) findViewById(R.id.img_contact2);

		bankLayout = (RelativeLayout) findViewById(R.id.linear_bnk);
		amountLayout = (RelativeLayout) findViewById(R.id.rlayout_amt);
		nameLayout = (LinearLayout) findViewById(R.id.layout_name);
		bankLogo = (ImageView) findViewById(R.id.img_card);
		bankNameView = (TextView) findViewById(R.id.tv_bankNM);
		identityView = (TextView) findViewById(R.id.tv_ps);

		// for amount
		cardBalanceView = (TextView) findViewById(R.id.tv_balance2);
		cardLimitView = (TextView) findViewById(R.id.tv_limit_money2);
		cardAmountEdit = (EditText) findViewById(R.id.edt_amt2);
		limitLink = (TextView) findViewById(R.id.tv_limit);
		cardNextButton = (UnClickedLittleButton) findViewById(R.id.btn_next2);
		transferHint = (TextView) findViewById(R.id.tv_transfer2);

		// The name field shows the masked holder name from USRCNM and is disabled.
		nameEdit.setText(StringUtils2
				.maskName(userName));
		nameEdit.setEnabled(false);
		cardBalanceView.setText(getString(R.string.TRANSFER_OUT_MONEY)
				+ balanceAmount + getString(R.string.yuan));

		limitLink.setText(Html
				.fromHtml(getResources().getString(
						R.string.TRANSFER_OUT_LIMIT_TIMES)));
		limitLink.setOnClickListener(new ProtocolClickListener(
				TransferActivity.this));

		transferHint.setText(Html.fromHtml(getResources().getString(
				R.string.REAL_TIME_TRANSFER)));

		HideClearListener hideClearListener = new HideClearListener(
				TransferActivity.this);
		// With a preset card number from TRCRDNO, the field is filled and looked up without
		// submitting (check false). The card watcher is added only after setText, so it does not
		// react to the preset value.
		if (StringUtils2.isEmpty(selectedCardNo)) {
			EditTextUtil.addCardFormatterWithListener(cardEdit,
					hideClearListener);
			cardEdit.setOnFocusChangeListener(this);
			addCardWatcher(cardEdit, cardAmountEdit, nameEdit, 2);
		} else {
			EditTextUtil.addCardFormatterWithListener(cardEdit,
					hideClearListener);
			cardEdit.setText(selectedCardNo);
			checkCardInfo(false);//查询到卡所属银行信息，并且显示出来
			cardEdit.setOnFocusChangeListener(this);
			addCardWatcher(cardEdit, cardAmountEdit, nameEdit, 2);
		}
		cardContactButton.setOnClickListener(new PersonalContactsClickListener(
				TransferActivity.this));

		EditTextUtil.addAmountFilter(cardAmountEdit);
		addCardWatcher(cardAmountEdit, cardEdit, nameEdit, 3);
		addCardWatcher(nameEdit, cardAmountEdit, cardEdit, 1);
		cardAmountEdit.setOnTouchListener(this);

		TransferAmountConfirm transferAmountConfirm = new TransferAmountConfirm(
				this);
		cardNextButton.setCallback(transferAmountConfirm);
		cardNextButton.setOnClickListener(cardNextButton.getOnClickListener());
	}

	/**
	 * Dispatches on resultCode, not requestCode. Code 12 passes the result up and closes. Code 201
	 * sets the pay type in the popup: PAIDTYP "01" shows BNKNM with CRDNOLAST in brackets, and any
	 * other value shows the account-pay label. Code 199 fills the payee or the card from a picker,
	 * depending on contactsCard.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 12:
			setResult(12, data);
			finish();
			break;
		case 201:// 支付列表选定结果返回
			String payType = data.getStringExtra("PAIDTYP");
			if (payType.equals("01")) {
				payDialog.setPayType(data.getStringExtra("BNKNM")
						+ getString(R.string.SYMBOL_BRACKET_LEFT_)
						+ data.getStringExtra("CRDNOLAST")
						+ getString(R.string.SYMBOL_BRACKET_RIGHT_));
			} else {
				payDialog.setPayType(getString(R.string.account_pay));
			}
			break;
		case 199:// 选中结果返回
			if ("0".equals(data.getStringExtra("contactsCard"))) {// 联系人选择返回
				payeeAccount = data.getStringExtra("TRNO");
				if (payeeAccount.startsWith("ab") || payeeAccount.startsWith("AB")) {
					payeeAccount = payeeAccount.substring(0, 8);
				}
				payeeEdit.setText(payeeAccount);
				queryPayee();
				boolean amountEmpty = StringUtils2.isEmpty(amountEdit
						.getText().toString());
				// The next button is re-enabled only when an amount is already entered and the
				// lock flag is false.
				if (!amountEmpty && !payeeButtonLocked) {
					nextButton.setEnabled(true);
				}
			} else {// 个人卡选择返回
				selectedCardNo = data.getStringExtra("TRCRDNO");
				cardEdit.setText(selectedCardNo);
				checkCardInfo(false);
				boolean amountEmpty = StringUtils2.isEmpty(cardAmountEdit
						.getText().toString());
				if (!amountEmpty && !cardButtonLocked) {
					cardNextButton.setEnabled(true);
				}
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Switching tabs hides the keyboard first; the hidden tab is only set to GONE, so its input
	 * stays as it was.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_transfer_to_account:
			selectTab(0);
			hiddenKeyBoard(mainLayout);
			accountLayout.setVisibility(View.VISIBLE);
			cardLayout.setVisibility(View.GONE);
			break;
		case R.id.rl_transfer_to_card:
			selectTab(1);
			hiddenKeyBoard(mainLayout);
			accountLayout.setVisibility(View.GONE);
			cardLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

	}

	/**
	 * Leaving a non-empty field starts its lookup: the payee name for edt_user, or the bank for
	 * edt_card without submitting.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			switch (v.getId()) {
			case R.id.edt_user:// 收款人
				payeeAccount = payeeEdit.getText().toString();
				if (!StringUtils2.isEmpty(payeeAccount)) {
					queryPayee();
				}
				break;
			case R.id.edt_card:
				cardText = cardEdit.getText().toString();
				if (!StringUtils2.isEmpty(cardText)) {
					checkCardInfo(false);
				}
				break;
			default:
				break;
			}
		}
	}



	/**
	 * Back finishes the activity directly; true is returned for every key code, so each key-down
	 * is reported as handled here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return true;
	}
	/**
	 * With a threshold of 640, a bottom edge that moves from 1800 to 1000 (a drop of 800) hides
	 * the bottom bar, and moving back up shows it again; bottoms of zero are ignored.
	 */
	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		if ((oldBottom != 0 && bottom != 0 && (oldBottom - bottom > layoutThreshold))) {
			bottomLayout.setVisibility(View.INVISIBLE);
		} else if ((oldBottom != 0 && bottom != 0 && (bottom - oldBottom > layoutThreshold))) {
			bottomLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Keyboard tracking starts on resume, by which time onCreate has found mainLayout and
	 * bottomLayout.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mainLayout.addOnLayoutChangeListener(this);
	}
	/**
	 * A touched input is made focusable and focused, and touching an amount field also hides its
	 * limit text. Returning false lets the EditText handle the touch as usual.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.edt_user:
			payeeEdit.setFocusable(true);
			payeeEdit.setFocusableInTouchMode(true);
			payeeEdit.requestFocus();
			break;
		case R.id.edt_amt:
			amountEdit.setFocusable(true);
			amountEdit.setFocusableInTouchMode(true);
			amountEdit.requestFocus();
			limitLabel.setVisibility(View.INVISIBLE);
			break;
			
		//以下是第二个界面
		case R.id.edt_card:
			cardEdit.setFocusable(true);
			cardEdit.setFocusableInTouchMode(true);
			cardEdit.requestFocus();
			break;
		case R.id.edt_amt2:
			cardAmountEdit.setFocusable(true);
			cardAmountEdit.setFocusableInTouchMode(true);
			cardAmountEdit.requestFocus();
			cardLimitView.setVisibility(View.INVISIBLE);
		default:
			break;
		}
		return false;
	}
}
