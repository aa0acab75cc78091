/*
 * Collects card number and amount for a transfer to a bank card, and lets the user pick the bank.
 * onCreate prefills the balance, a masked and locked receiver name and the card number. When a
 * bank code is given, it also fills the bank name read from assets, then picks which field gets
 * focus. Tapping the bank name opens BankLogoActivity, and a result code of 15 carries a BankNo
 * that is upper-cased and looked up again. Result 12 is forwarded and closes the screen, as in the
 * other transfer steps.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.cards.BankLogoActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.base.FinishClickListener;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.view.UnClickedLittleButton;

public class TransferToBankCardInputActivity extends BaseActivity {

	private String userId;
	private String userNo;

	private TextView backButton;
	TextView bankNameText;
	private TextView balanceText;

	private EditText receiverNameInput;
	EditText cardNoInput;
	EditText moneyInput;

	private UnClickedLittleButton nextButton;

	String receiverName;
	String cardNo;
	String bankNo;
	String dealType;
	String balance;
	String moneyLimit;

	String transferType;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 12) {
			setResult(12, data);
			this.finish();
		}

		if (resultCode == 15) {
			// The chosen code is upper-cased before the asset lookup, the same as the prefilled
			// code in onCreate, so both paths look up one key form.
			bankNo = data.getExtras().getString("BankNo").toUpperCase();
			bankNameText.setText(AssetConfigReader.readAsset(context, bankNo));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_to_bankcard_input);

		ActivityStack.activities.add(this);

		backButton = (TextView) findViewById(R.id.btn_back_main);
		bankNameText = (TextView) findViewById(R.id.text_bank_name);
		balanceText = (TextView) findViewById(R.id.text_balance);
		moneyInput = (EditText) findViewById(R.id.input_transfer_money);
		cardNoInput = (EditText) findViewById(R.id.edt_bankno);
		receiverNameInput = (EditText) findViewById(R.id.input_receiver_name);
		nextButton = (UnClickedLittleButton) findViewById(R.id.btn_transfer_next);

		if (extras != null) {
			userId = extras.getString("USRID");
			userNo = extras.getString("USRNO");
			balance = extras.getString("DRW_BAL");
			receiverName = extras.getString("TRNAME");
			cardNo = extras.getString("TRCRDNO");
			bankNo = extras.getString("TRBNKNO");

			// Unlike on the account screen, the balance is shown as received, without
			// formatAmountOrEmpty.
			balanceText.setText(balance + this.getString(R.string.yuan));
			// The name is masked and the field disabled, so the receiver cannot be edited on this
			// screen.
			receiverNameInput.setText(StringUtils2.maskName(receiverName));
			receiverNameInput.setEnabled(false);
			EditTextUtil.addCardFormatter(cardNoInput);
			cardNoInput.setText(cardNo);
			// TRBNKNO may be absent from extras; the bank name is then left empty.
			if (bankNo != null) {
				bankNameText.setText(AssetConfigReader.readAsset(context, bankNo.toUpperCase()));
			}

			// A null or empty card number puts focus on the card field; a prefilled one moves
			// focus to the amount.
			if ("".equals(cardNo) || cardNo == null) {
				cardNoInput.requestFocus();
			} else {
				moneyInput.requestFocus();
			}
			// When the payee list starts this screen, MONEYLIMIT carries the value
			// "TransferWayChooseActivity".
			moneyLimit = extras.getString("MONEYLIMIT");
		}

		backButton.setOnClickListener(new FinishClickListener(this));
		// The bank picker is opened with code 15; onActivityResult checks for result code 15 to
		// read the chosen bank.
		bankNameText.setOnClickListener(new OpenPageClickListener(this, BankLogoActivity.class, 15));
		moneyInput.addTextChangedListener(new MoneyInputWatcher());
		BankCardNextCallback callback = new BankCardNextCallback(this);
		nextButton.setCallback(callback);
		nextButton.setOnClickListener(nextButton.getOnClickListener());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loadingDialog.hide();
	}
}
