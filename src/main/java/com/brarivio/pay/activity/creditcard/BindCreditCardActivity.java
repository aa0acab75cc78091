/*
 * Runs a screen for binding a credit card. A card number is typed in, or arrives through a result
 * for request code 100. The number is AES-encrypted and passed to queryCardBank. onBankCardLoaded
 * then shows the bank and may query the allowed banks, and submitBind sends the encrypted card
 * number, bank code and holder name. The fields cardNumber, encryptedCardNumber, bankCode and
 * cardType are written by earlier steps and read by later ones, so the lookup must finish before
 * hasMatchingBank or submitBind runs.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.constants.StatusFlags;
import com.brarivio.pay.encrypt.Base64Utils;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.BankCardResponse;
import com.brarivio.pay.http.response.BankItem;
import com.brarivio.pay.http.response.BankListResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.ToastUtil;
import com.brarivio.pay.view.UnClickedLittleButton;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Locale;

public class BindCreditCardActivity extends BaseActivity implements
		View.OnFocusChangeListener {

	TextView normalMenu;
	ImageView clearButton;
	EditText cardNumberEdit;
	EditText holderNameEdit;
	String cardNumber;
	String encryptedCardNumber;
	String holderName;
	String encryptedHolderName;
	private String userNo;
	private RelativeLayout bankLayout;
	private TextView bankNameText;
	private ImageView getCardNoButton;
	String bankName;
	String bankCode;
	private String cardType;
	private ImageView bankLogo;
	UnClickedLittleButton submitButton;
	/**
	 * Both flags are set only through markBankFetched and markCardFetched, and resetBindState
	 * clears them together.
	 */
	boolean bankFetched;
	boolean cardFetched;

	// Checks card number length and holder name, optionally showing the error
	boolean validateInput(boolean showError) {
		cardNumber = EditTextUtil.getTextNoSpaces(cardNumberEdit);
		holderName = holderNameEdit.getText().toString().trim();
		boolean cardNumberOK;
		if (StringUtils2.isEmpty(cardNumber)) {
			if (showError) {
				showToast(getString(R.string.HINT_CARD_NUM));
			}
			cardNumberOK = false;
		} else if (cardNumber.length() >= 15 && cardNumber.length() <= 25) {
			cardNumberOK = true;
		} else {
			if (showError) {
				showToast(getString(R.string.ERROR_CREDIT_CARD_LENGTH));
			}
			cardNumberOK = false;
		}
		if (cardNumberOK) {
			if (StringUtils2.isEmpty(holderName)) {
				if (showError) {
					showToast(getString(R.string.ERROR_NM_NULL));
				}
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * An empty number shows a hint and sends no request. Otherwise the number is encrypted and
	 * stored in encryptedCardNumber, which submitBind later reuses.
	 */
	final void fetchBankInfo() {
		cardNumber = EditTextUtil.getTextNoSpaces(cardNumberEdit);
		if (StringUtils2.isEmpty(cardNumber)) {
			showToastResId(R.string.HINT_CARD_NUM);
			return;
		}
		try {
			encryptedCardNumber = AesCipher.encrypt(cardNumber);
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		ApiClient.getInstance().queryCardBank(encryptedCardNumber,
				new BindCardCallback(this, this));
	}

	/**
	 * Needs holderName from validateInput and bankCode from onBankCardLoaded. The name's bytes, in
	 * the platform default charset, are Base64-encoded first and then AES-encrypted.
	 */
	void submitBind() {
		encryptedHolderName = Base64Utils.encode(holderName.getBytes());
		try {
			encryptedHolderName = AesCipher.encrypt(encryptedHolderName);
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		ApiClient.getInstance().bindCreditCard(encryptedCardNumber, bankCode,
				encryptedHolderName, new BindCardSuccessCallback(this, this));
	}

	/**
	 * Hides the bank row and disables submit until a new lookup completes. It touches views, so it
	 * must run after findViewById in onCreate.
	 */
	final void resetBindState() {
		bankFetched = false;
		cardFetched = false;
		bankLayout.setVisibility(View.INVISIBLE);
		submitButton.setEnabled(false);
	}

	void markBankFetched() {
		bankFetched = true;
	}

	void markCardFetched() {
		cardFetched = true;
	}

	protected final void onBankCardLoaded(BankCardResponse bankCard) {
		boolean userInfoOK = true;
		bankLayout.setVisibility(View.VISIBLE);
		bankCode = bankCard.getBankNo();
		cardType = bankCard.getCardType();
		bankName = bankCard.getBankName();
		// 显示银行logo
		ImageLoader.getInstance().showImage(bankLogo,
				bankCode.toLowerCase(Locale.ROOT), R.drawable.bank2_ic);
		// A card type equal to StatusFlags.statusOkAlt gets the debit label and a failure toast,
		// and the allowed-bank query is skipped.
		if (StatusFlags.statusOkAlt.equals(cardType)) {
			bankNameText
					.setText(bankName + getString(R.string.DEBIT_CRD));
			ToastUtil.showResourceToast(context,
					R.string.RESULT_CREDIT_BIND_FAILED_NOCREDIT);
		} else {
			bankNameText.setText(bankName
					+ getString(R.string.CREDIT_CRD));
			// An empty bank name still gets the credit label, but it stops the allowed-bank query.
			if (StringUtils2.isEmpty(bankName)) {
				showToast(getString(R.string.ERROR_BNK_NM_NULL));
				userInfoOK = false;
			}
			if (userInfoOK) {
				ApiClient.getInstance().queryAllowedBanks("50",
						new BindIdentityCallback(this, this));
			}
		}

	}

	/**
	 * Does a linear scan and returns true on the first item whose cardType and bankNo both match
	 * the values stored by onBankCardLoaded. An empty list gives false.
	 */
	protected final boolean hasMatchingBank(
			BankListResponse bankListResponse) {
		boolean isTheRightBank = false;
		ArrayList<BankItem> banks = bankListResponse.getBanks();
		int i = 0;
		while (i < banks.size()) {
			BankItem bank = banks.get(i);
			if (bank.cardType.equals(cardType)
					&& bank.bankNo.equals(bankCode)) {
				isTheRightBank = true;
				break;
			}
			++i;
		}
		return isTheRightBank;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// For request 200, only result 12 is handled: it returns result 32 and closes. Other
		// result codes are ignored.
		if (requestCode == 200) {
			switch (resultCode) {
			case 12:
				setResult(32);
				finish();
				break;
			}
		} else if (requestCode == 100) {
			switch (resultCode) {
			// Clears the previous bank state before the new lookup, so stale bank info and an
			// enabled submit never pair with the new number.
			case android.app.Activity.RESULT_OK:
				cardNumber = data.getStringExtra("bankNum");
				cardNumberEdit.setText(cardNumber);
				resetBindState();
				fetchBankInfo();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_credit_card);
		// userId is an inherited field, filled here together with userNo from the launch extras.
		ActivityStack.activities.add(this);
		if (extras != null) {
			userNo = extras.getString("USRNO");
			userId = extras.getString("USRID");
		}
		setTitleResId(R.string.TITLE_ADD_CREDIT_PAYMENT);
		setLeftBackButton();
		bankLayout = (RelativeLayout) findViewById(R.id.linear_bnk);
		bankLogo = (ImageView) findViewById(R.id.img_card);
		bankNameText = (TextView) findViewById(R.id.tv_bankNM);
		normalMenu = (TextView) findViewById(R.id.tv_ps);
		cardNumberEdit = (EditText) findViewById(R.id.edt_bankNo);
		holderNameEdit = (EditText) findViewById(R.id.edt_name);
		clearButton = (ImageView) findViewById(R.id.img_delete);
		getCardNoButton = (ImageView) findViewById(R.id.img_getBankCardNo);
		submitButton = (UnClickedLittleButton) findViewById(R.id.btn_submit);
		EditTextUtil.addCardFormatter(cardNumberEdit);
		clearButton.setVisibility(View.INVISIBLE);
		cardNumberEdit.setOnFocusChangeListener(this);
		submitButton.setCallback(new BindCreditCardCallback(this));
		submitButton.setOnClickListener(submitButton.getOnClickListener());
		clearButton.setOnClickListener(new ClearInputClickListener(this));
		getCardNoButton.setOnClickListener(new ScanCardClickListener(this));
		holderNameEdit.addTextChangedListener(new BindCardNumberWatcher(this));
		cardNumberEdit.addTextChangedListener(new BindInputWatcher(this));
		// The screen starts with the bank row hidden and submit disabled.
		resetBindState();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The lookup fires only when the card field loses focus with text in it, which avoids
		// fetchBankInfo's empty-number hint.
		if (!hasFocus) {
			cardNumber = EditTextUtil.getTextNoSpaces(cardNumberEdit);
			if (!StringUtils2.isEmpty(cardNumber)) {
				fetchBankInfo();
			}
		}
	}

}
